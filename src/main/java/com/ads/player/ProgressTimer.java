package com.ads.player;

import com.adsdk.net.CountdownTimerBase;

/**
 * Counts down the ad's duration. Each tick updates the progress and fires quartile events.
 */
class ProgressTimer extends CountdownTimerBase {
    final AdController2 controller;

    ProgressTimer(AdController2 adcontroller, long l, long l1) {
        super(l, l1);
        controller = adcontroller;
    }

    @Override
    public void onFinish() {
        if (controller.playbackListener != null) {
            controller.playbackListener.onAdStopped();
        }
        controller.session.trackEvent("complete");
        if (controller.progressListener != null) {
            controller.progressListener.onReady();
        }
        if (controller.quartileListener != null) {
            controller.quartileListener.onHide();
        }
        if (controller.completionListener != null) {
            controller.completionListener.onEnd();
        }
        controller.playNextAd(controller.slot);
    }

    @Override
    public void onTick(long l) {
        // A positive session.getIndex() in seconds overrides the configured duration.
        int i = 1000 * controller.config.getAdDuration();
        if (controller.session.getIndex() > 0) {
            i = 1000 * controller.session.getIndex();
        }
        // j is elapsed ms and k is the whole-number percent. Example: 20000 total with 5000 left
        // gives j 15000 and k 75.
        int j = (int)((long)i - l);
        int k = (int) (double) j * 100 / i;
        if (controller.player != null) {
            controller.player.setProgress(i, j, 100);
        }
        if (controller.config.isProgressBarEnabled()) {
            if (controller.progressListener != null) {
                controller.progressListener.onSizeChanged(i, j, k);
            }
        } else if (controller.progressListener != null) {
            controller.progressListener.onReady();
        }
        if (controller.config.isTextBarEnabled()) {
            if (controller.quartileListener != null) {
                controller.quartileListener.onShow();
            }
        } else if (controller.quartileListener != null) {
            controller.quartileListener.onHide();
        }
        // Only the highest quartile reached is passed on, again on every later tick; the session
        // tracks each quartile once.
        if (k >= 75) {
            controller.session.trackEvent("thirdQuartile");
            return;
        }
        if (k >= 50) {
            controller.session.trackEvent("midpoint");
            return;
        }
        if (k >= 25) {
            controller.session.trackEvent("firstQuartile");
        }
    }
}
