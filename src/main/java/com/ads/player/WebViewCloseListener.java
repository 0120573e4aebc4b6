/*
 * Closes the interstitial that WebViewOpenListener opened from the end card. It removes the view
 * from the browser container or the ad container, destroys it and clears the controller's
 * reference. It then tells the playback listener the ad resumed, without calling onVideoResume.
 */
package com.ads.player;

import com.adsdk.core.view.CloseListener;

class WebViewCloseListener implements CloseListener {
	final WebViewOpenListener openListener;
	
	WebViewCloseListener(WebViewOpenListener webViewOpenListener) {
		openListener = webViewOpenListener;
	}

    @Override
    public void onClose() {
        if (openListener.controller.interstitial != null) {
            // we started an interstitial
            if (openListener.controller.config.getBrowserContainer() != null) {
                openListener.controller.config.getBrowserContainer().removeView(openListener.controller.interstitial);
            } else {
                openListener.controller.container.removeView(openListener.controller.interstitial);
            }
            openListener.controller.interstitial.removeAllViews();
            openListener.controller.interstitial.destroy();
            // Clearing the reference lets a later onVideoResume go on instead of returning early.
            openListener.controller.interstitial = null;
        }
        if (openListener.controller.playbackListener != null) {
            openListener.controller.playbackListener.onAdResumed();
        }
    }
}
