package com.calrolin.bdarenaconnector.modules.adv;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebFragmentClient
    extends WebViewClient
{
    /**
     * Attributes that holds the BDArenaWebFragment that has this client
     * instantiated.
     */
    final BDArenaWebFragment fragment;

    /**
     * Constructor of the client that sets the reference to the fragment that
     * uses this web client.
     *
     * @param fragment
     *            the fragment that uses this client.
     */
    WebFragmentClient(BDArenaWebFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    /**
     * Event function called by the web view when the page is fully loaded. It
     * hides the progress bar that shows the fragment is loading.
     */
    @Override
    public void onPageFinished(WebView view,
                               String url)
    {
        // The client is only installed in onCreateView, so the progress bar already exists when
        // these events arrive.
        this.fragment.progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Event function called by the WebView when the fragment's page starts to
     * load. It shows the progress bar that let the user known that the page is
     * loading.
     */
    @Override
    public void onPageStarted(WebView view,
                              String url,
                              Bitmap favicon)
    {
        this.fragment.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * URL interception for links on the web view. If the link is a market://
     * URL it will open an activity for it. If not it will load it in the web
     * view. Also, if the URL is a market:// link it will close the activity
     * that display the fragment.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
                                            String url)
    {
        // Returning true tells the WebView the app has handled the URL, so the market link is not
        // loaded in the page; the host activity is then closed.
        if (url.startsWith("market://")) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setData(Uri.parse(url));
            this.fragment.startActivity(marketIntent);
            this.fragment.listener.close();
            return true;
        }
        else {
            // Loaded here once; true keeps the WebView from loading it a second time.
            view.loadUrl(url);
            return true;
        }
    }

}
