/*
 * A WebView for the end card that never navigates by itself: its LinkClient hands every requested
 * URL to the click listener and returns true, so the page stays put. It starts GONE, and setLayout
 * sizes it to the space between the two offsets.
 */
package com.adsdk.core.view;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

/**
 * The card shown after an ad, between the bars. A tapped link goes to the click listener instead
 * of loading here. Hidden until shown.
 */
public class EndCardView extends WebView {

	UrlOpenListener clickListener;

	public EndCardView(Context context) {
		super(context);
		setWebViewClient(new LinkClient(this));
		setVisibility(View.GONE);
	}

	public void setClickListener(UrlOpenListener clickListener) {
		this.clickListener = clickListener;
	}

	// fill the width, and the height left between the top and bottom offsets
	public void setLayout(int width, int height, int topOffset, int bottomOffset) {
		// The height is what remains after both offsets, for example 720 - 60 - 80 = 580. Offsets
		// that add up to more than the height give a negative size.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height - topOffset - bottomOffset);
		params.topMargin = topOffset;
		setLayoutParams(params);
	}

	static class LinkClient extends WebViewClient {
		final EndCardView owner;

		LinkClient(EndCardView owner) {
			this.owner = owner;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// With no listener set, a tapped link is swallowed, because returning true still
			// blocks the load.
			if (owner.clickListener != null) owner.clickListener.onOpenUrl(url);
			return true;
		}
	}
}
