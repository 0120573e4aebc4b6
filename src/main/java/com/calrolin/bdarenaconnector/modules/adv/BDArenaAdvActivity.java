package com.calrolin.bdarenaconnector.modules.adv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

public class BDArenaAdvActivity
    extends FragmentActivity
    implements WebFragmentListener
{

    /**
     * Flag to determine if the activity is active. It's initialized here and
     * set in the onCreate and onPause methods.
     */
    private static boolean active = false;

    /**
     * Gets information about the activity state.
     *
     * @return true if the activity is active, false otherwise.
     */
    public static boolean isActive()
    {
        return active;
    }

    @Override
    public void close()
    {
        this.finish();
    }

    /**
     * Creates the activity to show the adv content. It chooses where the
     * content is opened (a new fragment in the webview or another activity to
     * open the market). It sets up the active flag and the content layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The flag is static, so every instance shares it and it only reflects the latest onCreate
        // or onPause.
        active = true;

        // requestWindowFeature must run before setContentView; the platform throws if it is called
        // after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow()
            .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Layouts and ids are resolved by name at run time, so the host app must ship resources
        // with these exact names; a missing name resolves to 0.
        this.setContentView(this.getResources()
            .getIdentifier("bdarenaconnector_adv_activity_layout", "layout", this.getPackageName()));

        // Precondition: the starting intent must carry a "url" string extra, otherwise this
        // throws.
        String url = this.getIntent()
            .getExtras()
            .getString("url");

        if (url.startsWith("market://")) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(url));
            this.startActivity(marketIntent);
            // Cleared here as well, since the activity finishes without showing anything.
            active = false;
            this.finish();
        }
        else {
            int contentId = this.getResources()
                .getIdentifier("content", "id", this.getPackageName());
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace keeps a single web fragment in the container, even when one is already
            // there.
            fragmentTransaction.replace(contentId, BDArenaWebFragment.newInstance(url));
            fragmentTransaction.commit();
        }
    }

    /**
     * On pause activity life cycle method that set the flag active to false.
     */
    @Override
    protected void onPause()
    {
        super.onPause();
        active = false;
    }
}
