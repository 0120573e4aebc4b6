/*
 * Passes a tap request from the nonlinear overlay view to showClickDialog.
 */
package com.ads.player;

import com.adsdk.core.view.ClickRequestListener;

class OverlayClickListener implements ClickRequestListener {
    final AdController2 controller;

    OverlayClickListener(AdController2 adcontroller) {
        controller = adcontroller;
    }

    @Override
    public void onClickRequested() {
        controller.showClickDialog();
    }
}
