/*
 * View callback shared by the banner and custom ad modules that never touches a view itself. Each
 * method wraps its arguments in a Runnable and posts it to the connector's main-thread handler. A
 * caller on any thread therefore has the view work run later on the UI thread, in the order the
 * calls were posted.
 */
package com.calrolin.bdarenaconnector.adv;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.error.ArenaError;

class UiViewListener implements AdViewListener {

	final ArenaConnector connector;

	UiViewListener(ArenaConnector connector) {
		this.connector = connector;
	}

	@Override
	public void attachWebView(WebView webView) {
		// Returns at once; the web view is attached only after everything already queued on the
		// main thread has run.
		this.connector.mainHandler.post(new AttachWebViewRunnable(this, webView));
	}

	@Override
	public void showAd(LinearLayout adView) {
		this.connector.mainHandler.post(new ShowAdRunnable(this, adView));
	}

	@Override
	public void hideAd(LinearLayout adView) {
		this.connector.mainHandler.post(new HideAdRunnable(this, adView));
	}

	@Override
	public void removeAd(LinearLayout adView) {
		this.connector.mainHandler.post(new RemoveAdRunnable(this, adView));
	}

	/**
	 * The error and its container travel together in one Runnable, so the error is shown against
	 * the view that was passed here.
	 */
	@Override
	public void showAdError(LinearLayout adView, ArenaError error) {
		this.connector.mainHandler.post(new ShowAdErrorRunnable(this, adView, error));
	}

	@Override
	public void hideAdError(LinearLayout adView, ArenaError error) {
		this.connector.mainHandler.post(new HideAdErrorRunnable(this, adView, error));
	}

	@Override
	public void loadBanner(RelativeLayout view) {
		this.connector.mainHandler.post(new LoadBannerRunnable(this, view));
	}

	@Override
	public void setBannerAspect(RelativeLayout adView, double aspectRatio, double scale) {
		// Aspect ratio and scale are carried unchanged to the main thread; applying them to the
		// layout happens in the posted Runnable.
		this.connector.mainHandler.post(new BannerAspectRunnable(this, adView, aspectRatio, scale));
	}

	@Override
	public void setBannerSlot(RelativeLayout layout, int slot) {
		this.connector.mainHandler.post(new BannerSlotRunnable(this, layout, slot));
	}

	@Override
	public void showBannerError(RelativeLayout layout, ArenaError error) {
		this.connector.mainHandler.post(new BannerErrorRunnable(this, layout, error));
	}
}
