/*
 * Acts on the answer to the click-through dialog raised by openClickThrough. A yes opens
 * session.getClickThrough() in an external browser activity, or in an InterstitialView added to
 * the configured browser container or else the ad container. It then tracks the click and pauses
 * the video. A no only tells the playback listener the ad resumed.
 */
package com.ads.player;

import android.content.Intent;
import android.net.Uri;

import com.adsdk.core.view.DialogResultListener;
import com.adsdk.core.view.InterstitialView;

class ClickConfirmListener implements DialogResultListener {
    final AdController2 controller;

    ClickConfirmListener(AdController2 adcontroller) {
        controller = adcontroller;
    }

    @Override
    public void onResult(boolean confirmed) {
        if (confirmed) {
            if (controller.config.useExternalBrowser()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(controller.session.getClickThrough()));
                // NEW_TASK is needed because the activity is started from the application context,
                // not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdController2.getAppContext().startActivity(intent);
            } else {
                controller.interstitial = new InterstitialView(AdController2.appContext);
                if (controller.config.getBrowserContainer() != null) {
                    controller.config.getBrowserContainer().addView(controller.interstitial, 5000, 5000);
                } else {
                    controller.container.addView(controller.interstitial, 5000, 5000);
                }
                // DialogCloseListener removes the interstitial on close and resumes the paused
                // video.
                controller.interstitial.setCloseListener(new DialogCloseListener(this));
                controller.interstitial.loadUrl(controller.session.getClickThrough());
            }
            controller.session.trackEvent("click");
            // Pausing through pauseForAd sets resumeNeeded, so onVideoResume seeks back to this
            // position later.
            controller.pauseForAd(true);
            return;
        }
        if (controller.playbackListener != null) {
            controller.playbackListener.onAdResumed();
            return;
        }
    }
}
