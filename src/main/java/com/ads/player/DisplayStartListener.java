package com.ads.player;

import com.ads.view.MraidReadyListener;

/**
 * Sends a display creative's ready signal from overlay play to loadMraid.
 */
class DisplayStartListener implements MraidReadyListener {

    final AdController2 controller;

    DisplayStartListener(AdController2 adcontroller) {
        controller = adcontroller;
    }

    @Override
    public void onReady() {
        controller.loadMraid();
    }
}
