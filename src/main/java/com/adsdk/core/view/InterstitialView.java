/*
 * A full-screen white container that shows a web page with JavaScript enabled, with a close button
 * over it. Taps on the button go to the close listener that is set at the moment of the tap. The
 * same web view stays in place for the life of the container: reset blanks it between uses, and
 * destroy releases it.
 */
package com.adsdk.core.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

/**
 * The in-app browser: a web view over the whole area with a close button at its top right, which
 * reports to the close listener.
 */
public class InterstitialView extends RelativeLayout {

	private WebView browser;
	/**
	 * Package-private so that CloseClick can read it when the button is tapped. While it is null,
	 * taps on the close button do nothing.
	 */
	CloseListener closeListener;

	public InterstitialView(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
		browser = new WebView(context);
		// links open inside this browser
		browser.setWebViewClient(new WebViewClient());
		browser.getSettings().setJavaScriptEnabled(true);
		addView(browser, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		ControlButton closeButton = new ControlButton(context);
		// The cast and the addRule calls assume that ControlButton has already given itself
		// RelativeLayout.LayoutParams in its constructor.
		LayoutParams params = (LayoutParams) closeButton.getLayoutParams();
		params.addRule(ALIGN_PARENT_TOP);
		params.addRule(ALIGN_PARENT_RIGHT);
		closeButton.setOnClickListener(new CloseClick(this));
		// The button is added after the web view, so it is drawn on top of the page.
		addView(closeButton);
	}

	public void setCloseListener(CloseListener closeListener) {
		this.closeListener = closeListener;
	}

	public void loadUrl(String url) {
		browser.loadUrl(url);
	}

	// forget the page and history of a previous content session
	public void reset() {
		browser.loadUrl("about:blank");
		browser.clearHistory();
	}

	public void destroy() {
		// After this call the web view must not be used again, so loadUrl and reset need a new
		// InterstitialView.
		browser.destroy();
	}

	static class CloseClick implements View.OnClickListener {
		final InterstitialView owner;

		CloseClick(InterstitialView owner) {
			this.owner = owner;
		}

		@Override
		public void onClick(View view) {
			// The listener is read at click time, so a listener set after construction, or
			// replaced later, is the one that gets told.
			if (owner.closeListener != null) owner.closeListener.onClose();
		}
	}
}
