/*
 * Callbacks through which ad code drives the host's views: showing, hiding and removing
 * LinearLayout ad containers with or without an error, attaching a web view, and setting up
 * RelativeLayout banners by aspect ratio, scale and slot.
 */
package com.calrolin.bdarenaconnector.adv;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.error.ArenaError;

public interface AdViewListener {
	public void showAd(LinearLayout layout);

	public void attachWebView(WebView webView);

	public void setBannerAspect(RelativeLayout layout, double aspectRatio, double scale);

	public void loadBanner(RelativeLayout layout);

	public void setBannerSlot(RelativeLayout layout, int slot);

	public void hideAd(LinearLayout layout);

	public void removeAd(LinearLayout layout);

	public void showAdError(LinearLayout layout, ArenaError error);

	public void hideAdError(LinearLayout layout, ArenaError error);

	public void showBannerError(RelativeLayout view, ArenaError error);
}
