package com.calrolin.bdarenaconnector.modules.adv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Shows an ad URL in a WebView with back, forward and close controls. The attached activity must
 * implement WebFragmentListener; closing is delegated to it.
 */
public class BDArenaWebFragment
    extends Fragment
    implements View.OnClickListener
{
    /**
     * Attached activity.
     */
    WebFragmentListener listener;

    /**
     * Progress bar to display loading information.
     */
    ProgressBar progressBar;

    /**
     * Back button to go back in the WebView.
     */
    private ImageView backButton;

    /**
     * Close button to close the webview activity.
     */
    private ImageView closeButton;

    /**
     * Forward button to go forward in the WebView.
     */
    private ImageView forwardButton;

    /**
     * A WebView used to display the ad content.
     */
    private WebView webView;

    /**
     * Creates a fragment with an URL to display.
     *
     * @param url
     *            the url to open in the fragment.
     * @return the new fragment.
     */
    public static BDArenaWebFragment newInstance(String url)
    {
        // The URL travels in the arguments bundle so the framework can re-create the fragment
        // through the no-argument constructor and still find it.
        BDArenaWebFragment fragment = new BDArenaWebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates the view for the fragment. It uses the fragment layout and
     * configures the WebView to display de URL content. Also set the back and
     * forward button to be able to navigate through the links.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {

        // Resource names are resolved through the attached activity, so this needs an attached
        // activity.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(this.getResources()
            .getIdentifier("bdarenaconnector_adv_web_fragment_layout", "layout", this.getActivity()
                .getPackageName()), container, false);

        this.progressBar = (ProgressBar) layout.findViewById(this.getResources()
            .getIdentifier("webview_activity_indicator", "id", this.getActivity()
                .getPackageName()));

        this.webView = (WebView) layout.findViewById(this.getResources()
            .getIdentifier("webview", "id", this.getActivity()
                .getPackageName()));
        this.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        this.webView.getSettings()
            .setJavaScriptEnabled(true);
        // Wide viewport plus overview mode lays pages out at their own width and then zooms out to
        // fit the screen.
        this.webView.getSettings()
            .setUseWideViewPort(true);
        this.webView.getSettings()
            .setLoadWithOverviewMode(true);
        this.webView.getSettings()
            .setSupportZoom(true);
        this.webView.getSettings()
            .setBuiltInZoomControls(true);
        this.webView.setWebViewClient(new WebFragmentClient(this));
        // Precondition: the fragment was built with newInstance; otherwise there are no arguments.
        this.webView.loadUrl(this.getArguments()
            .getString("url"));

        this.backButton = (ImageView) layout.findViewById(this.getResources()
            .getIdentifier("backButton", "id", this.getActivity()
                .getPackageName()));
        this.backButton.setOnClickListener(this);
        this.forwardButton = (ImageView) layout.findViewById(this.getResources()
            .getIdentifier("forwardButton", "id", this.getActivity()
                .getPackageName()));
        this.forwardButton.setOnClickListener(this);
        this.closeButton = (ImageView) layout.findViewById(this.getResources()
            .getIdentifier("closeButton", "id", this.getActivity()
                .getPackageName()));
        this.closeButton.setOnClickListener(this);

        return layout;
    }

    /**
     * Initializes de attached activity and check if the activity implements the
     * listener.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try {
            this.listener = (WebFragmentListener) activity;
        }
        catch (ClassCastException exception) {
            // Rethrown with a message naming the required interface, so a wrong host fails when
            // attached rather than on the first close.
            throw new ClassCastException(activity.toString() + " must implement BDArenaWebFragmentListener");
        }
    }

    /**
     * On click listener for the navigation controls.
     */
    @Override
    public void onClick(View view)
    {
        // One listener serves all three buttons, matched by view identity. Back and forward do
        // nothing at either end of the history.
        if (view == this.backButton) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            }
        }
        else if (view == this.forwardButton) {
            if (this.webView.canGoForward()) {
                this.webView.goForward();
            }
        }
        else if (view == this.closeButton) {
            this.listener.close();
        }
    }

}
