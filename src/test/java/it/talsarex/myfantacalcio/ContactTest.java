/*
 * Starts the app, moves MainActivity to the contact position and waits for ContactFragment.
 * click() performs a click on a view and returns the next activity intent the shadow recorded, so
 * each row's intent is checked without launching anything. The Skype test checks the store
 * fallback first, then installs the package in the shadow package manager and clicks again.
 */
package it.talsarex.myfantacalcio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import it.myfantacalcio.R;

/** APP-13: the contact screen, and the intent that each of its rows starts. */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    private MainActivity main;

    @Before
    public void openTheContactScreen() {
        main = AppRunner.start();
        MainActivity.navigateTo(main, MainActivity.POSITION_CONTACT, true);
        AppRunner.waitFor(main, () -> AppRunner.screen(main) instanceof ContactFragment);
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call returns the
        // one started by this click.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachRowStartsItsIntent() {
        String screen = AppRunner.texts(main.findViewById(R.id.container));
        // The first lines of the screen are the app name and its version.
        assertTrue(screen, screen.startsWith("MyFantacalcio\nVersione 2.2.4\n"));

        Intent web = click(R.id.llWeb);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.example.com", web.getDataString());
        Intent email = click(R.id.llEmail);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The expected address and number come from the screen's own texts, so the check follows
        // the strings, not a literal.
        assertEquals("mailto:" + ((android.widget.TextView) main.findViewById(R.id.tvEmail)).getText(), email.getDataString());
        Intent call = click(R.id.llCall);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + ((android.widget.TextView) main.findViewById(R.id.tvCall)).getText(), call.getDataString());
        Intent copyright = click(R.id.tvCopyright);
        assertEquals(main.getString(R.string.contact_app_copyright_company_website), copyright.getDataString());
    }

    @Test
    public void skypeOpensTheAppWhenInstalledElseItsStorePage() {
        // No Skype package is installed yet, so the click goes to the store link.
        Intent store = click(R.id.llSkype);
        assertEquals(main.getString(R.string.contact_skype_market_link), store.getDataString());

        PackageInfo skype = new PackageInfo();
        skype.packageName = main.getString(R.string.contact_skype_package_name);
        // Registers the package, after which the same click targets the app, with a component in
        // that package.
        shadowOf(main.getPackageManager()).installPackage(skype);
        Intent app = click(R.id.llSkype);
        assertEquals(main.getString(R.string.contact_skype), app.getDataString());
        assertEquals(skype.packageName, app.getComponent().getPackageName());
    }
}
