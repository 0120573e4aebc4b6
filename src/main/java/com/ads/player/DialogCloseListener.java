/*
 * Closes the interstitial that ClickConfirmListener opened: removes it from the parent it was
 * added to, destroys it, clears the controller's reference, then resumes the ad video.
 */
package com.ads.player;

import com.adsdk.core.view.CloseListener;

class DialogCloseListener implements CloseListener {

    final ClickConfirmListener confirmListener;

    DialogCloseListener(ClickConfirmListener clickconfirmlistener) {
        confirmListener = clickconfirmlistener;
    }

    @Override
    public void onClose() {
        if (confirmListener.controller.interstitial != null) {
            if (confirmListener.controller.config.getBrowserContainer() != null) {
                confirmListener.controller.config.getBrowserContainer().removeView(confirmListener.controller.interstitial);
            } else {
                confirmListener.controller.container.removeView(confirmListener.controller.interstitial);
            }
            confirmListener.controller.interstitial.removeAllViews();
            confirmListener.controller.interstitial.destroy();
            confirmListener.controller.interstitial = null;
        }
        // This runs after the reference is cleared, because onVideoResume returns early while an
        // interstitial is set.
        confirmListener.controller.onVideoResume();
    }
}
