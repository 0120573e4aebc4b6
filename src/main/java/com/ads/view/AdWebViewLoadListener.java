/*
 * Page-load callback for AdWebView that runs the ad's scaleAd script once loading ends.
 */
package com.ads.view;

class AdWebViewLoadListener implements AdLoadCallback {
	final AdWebView owner;

	AdWebViewLoadListener(AdWebView adWebView) {
		owner = adWebView;
	}

	@Override
	public void onLoaded() {
		this.owner.scaleAd();
	}
}
