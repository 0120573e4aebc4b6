/*
 * Opens a URL from the end card in a new InterstitialView, added to the configured browser
 * container or else the ad container. It reports the ad as paused and sets WebViewCloseListener to
 * remove the view on close.
 */
package com.ads.player;

import com.adsdk.core.view.InterstitialView;
import com.adsdk.core.view.UrlOpenListener;

class WebViewOpenListener implements UrlOpenListener {
    final AdController2 controller;

    WebViewOpenListener(AdController2 adcontroller) {
        controller = adcontroller;
    }

    @Override
    public void onOpenUrl(String s) {
        // The new view replaces whatever the controller's interstitial field held before.
        controller.interstitial = new InterstitialView(AdController2.appContext);
        if (controller.config.getBrowserContainer() != null) {
            controller.config.getBrowserContainer().addView(controller.interstitial, 5000, 5000);
        } else {
            controller.container.addView(controller.interstitial, 5000, 5000);
        }
        if (controller.playbackListener != null) {
            controller.playbackListener.onAdPaused();
        }
        controller.interstitial.setCloseListener(new WebViewCloseListener(this));
        controller.interstitial.loadUrl(s);
    }
}
