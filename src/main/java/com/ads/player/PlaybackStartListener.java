package com.ads.player;

import com.ads.view.MraidReadyListener;

/**
 * Sends a display creative's ready signal from linear play to loadMraid.
 */
class PlaybackStartListener implements MraidReadyListener {

    final AdController2 controller;

    PlaybackStartListener(AdController2 adcontroller) {
        controller = adcontroller;
    }

    @Override
    public void onReady() {
        controller.loadMraid();
    }
}
