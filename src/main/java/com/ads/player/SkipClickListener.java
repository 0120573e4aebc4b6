/*
 * Passes a tap on the skip button to the controller's click listener as onSkip; with no listener
 * set, the tap does nothing.
 */
package com.ads.player;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final AdController2 controller;

    SkipClickListener(AdController2 adcontroller) {
        controller = adcontroller;
    }

    @Override
    public void onClick(View view) {
        if (controller.clickListener != null) {
            controller.clickListener.onSkip();
        }
    }
}
