package com.calrolin.bdarenaconnector.adv;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * Every callback posts a runnable to mainHandler. Views are therefore touched only on the main
 * thread, and each call returns before its work runs. Calls made from any thread are handled in
 * the order they were posted.
 */
class UiViewListener implements AdViewListener {

	final ArenaConnector connector;

	UiViewListener(ArenaConnector connector) {
		this.connector = connector;
	}

	@Override
	public void attachWebView(WebView webView) {
		this.connector.mainHandler.post(new WebViewRunnable(this, webView));
	}

	@Override
	public void showAd(LinearLayout adView) {
		this.connector.mainHandler.post(new LinearLayoutRunnable(this, adView));
	}

	@Override
	public void hideAd(LinearLayout adView) {
		// hideAd posts LinearLayoutDismissRunnable.
		this.connector.mainHandler.post(new LinearLayoutDismissRunnable(this, adView));
	}

	@Override
	public void removeAd(LinearLayout adView) {
		// removeAd posts LinearLayoutHideRunnable.
		this.connector.mainHandler.post(new LinearLayoutHideRunnable(this, adView));
	}

	@Override
	public void showAdError(LinearLayout adView, ArenaError error) {
		this.connector.mainHandler.post(new LinearLayoutErrorRunnable(this, adView, error));
	}

	@Override
	public void hideAdError(LinearLayout adView, ArenaError error) {
		this.connector.mainHandler.post(new LinearLayoutErrorDismissRunnable(this, adView, error));
	}

	@Override
	public void loadBanner(RelativeLayout view) {
		this.connector.mainHandler.post(new RelativeLayoutRunnable(this, view));
	}

	@Override
	public void setBannerAspect(RelativeLayout adView, double aspectRatio, double scale) {
		this.connector.mainHandler.post(new DoubleRelativeLayoutRunnable(this, adView, aspectRatio, scale));
	}

	@Override
	public void setBannerSlot(RelativeLayout layout, int slot) {
		this.connector.mainHandler.post(new IntLayoutRunnable(this, layout, slot));
	}

	@Override
	public void showBannerError(RelativeLayout layout, ArenaError error) {
		this.connector.mainHandler.post(new LayoutRunnable(this, layout, error));
	}
}
