/*
 * Shows one nonlinear creative in a ScaledAdWebView that fills this layout. setLayout sizes and
 * places the layout inside the player area, and setCreative loads either the creative's HTML or
 * its image. A tap on the web view comes back through CreativeTouch and goes to the click-request
 * listener set at that moment. The layout params set by setLayout replace any that the parent gave
 * this view.
 */
package com.adsdk.core.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ads.player.IconData;
import com.ads.view.AdTouchListener;
import com.ads.view.ScaledAdWebView;

/**
 * The nonlinear (overlay) creative: an image scaled into a box centred at the top or bottom of the
 * player area, or the creative's own HTML. A tap on it is reported as a click request.
 */
public class OverlayPlayerView extends RelativeLayout {

	private ScaledAdWebView adView;
	/**
	 * While this is null, taps on the creative are ignored.
	 */
	ClickRequestListener touchListener;

	public OverlayPlayerView(Context context) {
		super(context);
		adView = new ScaledAdWebView(context);
		adView.setTouchListener(new CreativeTouch(this));
		addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	// the creative's size, kept inside the area (which starts at the container's top left), centred
	// at its top for position "top", otherwise at its bottom
	public void setLayout(int areaWidth, int areaHeight, int width, int height, String position) {
		// The size is clamped to the area. For example, in a 640x360 area a 300x50 creative keeps
		// its size and gets leftMargin (640-300)/2 = 170, while a 728x90 creative shrinks to 640
		// wide with leftMargin 0.
		LayoutParams params = new LayoutParams(Math.min(width, areaWidth), Math.min(height, areaHeight));
		params.leftMargin = (areaWidth - params.width) / 2;
		// Any position other than "top" counts as bottom, and a null position throws
		// NullPointerException. For "bottom" with a 360-high area and a 50-high creative,
		// topMargin is 360-50 = 310.
		params.topMargin = position.equals("top") ? 0 : areaHeight - params.height;
		setLayoutParams(params);
	}

	// the creative's HTML when it has some, else its image resource
	public void setCreative(String resourceUrl, String resourceType, String html) {
		if (html != null && html.length() > 0) {
			// HTML takes priority, so a resource URL passed alongside non-empty HTML is ignored.
			adView.loadDataWithBaseURL("", html, "text/html", "utf-8", null);
		} else {
			IconData icon = new IconData();
			icon.imageUrl = resourceUrl;
			adView.setIcon(icon);
			adView.loadAd();
		}
	}

	public void setTouchListener(ClickRequestListener touchListener) {
		this.touchListener = touchListener;
	}

	static class CreativeTouch implements AdTouchListener {
		final OverlayPlayerView owner;

		CreativeTouch(OverlayPlayerView owner) {
			this.owner = owner;
		}

		@Override
		public void onTouchUp(ScaledAdWebView webView, IconData adData) {
			// Only the touch-up reports a click and touch-down does nothing, so one tap gives one
			// request.
			if (owner.touchListener != null) owner.touchListener.onClickRequested();
		}

		@Override
		public void onTouchDown(ScaledAdWebView webView, IconData adData) {
		}
	}
}
