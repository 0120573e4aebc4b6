/*
 * Forwards a tap on the controller's full-area click overlay to openClickThrough, which decides
 * how the click-through opens.
 */
package com.ads.player;

import android.view.View;

class AdClickListener implements View.OnClickListener {
    final AdController2 controller;

    AdClickListener(AdController2 adcontroller) {
        controller = adcontroller;
    }

    @Override
    public void onClick(View view) {
        controller.openClickThrough();
    }
}
