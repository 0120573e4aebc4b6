/*
 * Acts on the answer to the dialog that showClickDialog raises for an overlay tap. A yes opens the
 * click-through externally or in an InterstitialView, as ClickConfirmListener does, tracks the
 * click and reports onSkip to the click listener. A no unpauses the host player that
 * showClickDialog paused.
 */
package com.ads.player;

import android.content.Intent;
import android.net.Uri;

import com.adsdk.core.view.DialogResultListener;
import com.adsdk.core.view.InterstitialView;

class ExitConfirmListener implements DialogResultListener {
    final AdController2 controller;

    ExitConfirmListener(AdController2 adcontroller) {
        controller = adcontroller;
    }

    @Override
    public void onResult(boolean confirmed) {
    	if (confirmed) {
			if (controller.config.useExternalBrowser()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(controller.session.getClickThrough()));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				AdController2.getAppContext().startActivity(intent);
			} else {
				controller.interstitial = new InterstitialView(AdController2.appContext);
				if (controller.config.getBrowserContainer() != null) {
					controller.config.getBrowserContainer().addView(controller.interstitial, 5000, 5000);
				} else {
					controller.container.addView(controller.interstitial, 5000, 5000);
				}
				// OverlayCloseListener removes this interstitial and unpauses the host player.
				controller.interstitial.setCloseListener(new OverlayCloseListener(this));
				controller.interstitial.loadUrl(controller.session.getClickThrough());
			}
			controller.session.trackEvent("click");
			if (controller.clickListener != null) {
				controller.clickListener.onSkip();
			}
		} else if (controller.player != null) {
			controller.player.setPaused(false);
		}
    }
}
