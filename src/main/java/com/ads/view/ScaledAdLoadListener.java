/*
 * Page-load callback for ScaledAdWebView. It first tells the finish listener, if one is set, and
 * then runs the ad's scaleAd script again.
 */
package com.ads.view;

class ScaledAdLoadListener implements AdLoadCallback {
	final ScaledAdWebView owner;

	ScaledAdLoadListener(ScaledAdWebView owner) {
		this.owner = owner;
	}

	@Override
	public void onLoaded() {
		//use finish listener
		if (this.owner.finishListener != null) this.owner.finishListener.onFinished();
		//reinit scaller
		this.owner.scaleAd();
	}
}
