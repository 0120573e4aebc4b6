/*
 * Closes the interstitial that ExitConfirmListener opened for an overlay click. It removes the
 * view from the container that holds it, destroys it and clears the controller's reference. It
 * then unpauses the host player that showClickDialog paused.
 */
package com.ads.player;

import com.adsdk.core.view.CloseListener;

class OverlayCloseListener implements CloseListener {
	final ExitConfirmListener parent;
	
	OverlayCloseListener(ExitConfirmListener exitConfirmListener) {
		parent = exitConfirmListener;
	}

    @Override
    public void onClose() {
        if (this.parent.controller.interstitial != null) {
            // we started an interstitial
            if (this.parent.controller.config.getBrowserContainer() != null) {
                this.parent.controller.config.getBrowserContainer().removeView(this.parent.controller.interstitial);
            } else {
                this.parent.controller.container.removeView(this.parent.controller.interstitial);
            }
            this.parent.controller.interstitial.removeAllViews();
            this.parent.controller.interstitial.destroy();
            this.parent.controller.interstitial = null;
        }
        if (this.parent.controller.player != null) {
            // we need to un-pause the ad player
            this.parent.controller.player.setPaused(false);
        }
    }
}
