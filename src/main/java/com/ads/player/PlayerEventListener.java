/*
 * Receives the load result of the AdSession that playNextAd created and passes it to both host
 * players. A success keeps a preroll's nonlinear part and moves on to showing the ad. A failure
 * calls resumeLinear, which moves to the next ad.
 */
package com.ads.player;

class PlayerEventListener implements AdEventHandler {
    final AdController2 controller;

    PlayerEventListener(AdController2 adcontroller) {
        controller = adcontroller;
    }

    @Override
    public void onLoaded() {
        if (controller.player != null) {
            controller.player.onAdLoaded();
        }
        if (controller.secondaryPlayer != null) {
            controller.secondaryPlayer.onAdLoaded();
        }
        controller.savePendingCreative();
        controller.resumeOrMinimize();
    }

    @Override
    public void onLoadFailed() {
        if (controller.player != null) {
            controller.player.onAdFailed();
        }
        if (controller.secondaryPlayer != null) {
            controller.secondaryPlayer.onAdFailed();
        }
        controller.resumeLinear();
    }
}
