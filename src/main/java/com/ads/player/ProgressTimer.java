/*
 * Counts down one ad, built by startTimer to tick every 250 ms. Each tick pushes progress to the
 * host player and the progress listener, shows or hides the text bar and tracks quartiles. On
 * finish it tracks complete, tells the listeners the ad ended and calls playNextAd for the current
 * slot.
 */
package com.ads.player;

import com.adsdk.net.CountdownTimerBase;

class ProgressTimer extends CountdownTimerBase {
    final AdController2 controller;

    ProgressTimer(AdController2 adcontroller, long millisTotal, long millisInterval) {
        super(millisTotal, millisInterval);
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
        // Reads the controller's slot field, so a slot change during the countdown sends the next
        // ad to the new slot.
        controller.playNextAd(controller.slot);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A positive session index, in seconds, overrides the configured duration. Example: index
        // 30 gives 30000 ms.
        int durationMs = 1000 * controller.config.getAdDuration();
        if (controller.session.getIndex() > 0) {
            durationMs = 1000 * controller.session.getIndex();
        }
        // Example: 20000 total with 5000 left gives 15000 elapsed and 75 percent.
        int elapsedMs = (int)(durationMs - millisUntilFinished);
        int percent = elapsedMs * 100 / durationMs;
        if (controller.player != null) {
            controller.player.setProgress(durationMs, elapsedMs, 100);
        }
        // With the progress bar disabled, the progress listener gets onReady on every tick instead
        // of the progress values.
        if (controller.config.isProgressBarEnabled()) {
            if (controller.progressListener != null) {
                controller.progressListener.onSizeChanged(durationMs, elapsedMs, percent);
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
        if (percent >= 75) {
            controller.session.trackEvent("thirdQuartile");
            return;
        }
        if (percent >= 50) {
            controller.session.trackEvent("midpoint");
            return;
        }
        if (percent >= 25) {
            controller.session.trackEvent("firstQuartile");
        }
    }
}
