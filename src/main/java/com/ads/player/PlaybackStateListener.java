/*
 * Turns video state changes into tracking events on the controller's session. Completion sends the
 * same listener calls as a skip and then shows an end card or moves to the next ad. Regaining
 * focus may resume playback.
 */
package com.ads.player;

import com.ads.view.VideoStateListener;

class PlaybackStateListener implements VideoStateListener {
	final AdController2 controller;
	
	PlaybackStateListener(AdController2 controller) { this.controller = controller; }
	
	@Override
	public void onStart() {
        // A position above zero tells a resume apart from the very first start, which sends no
        // event.
        if (controller.videoView.getCurrentPosition() > 0) {
            // video playback is resumed
        	controller.session.trackEvent("resume");
        }
	}
	@Override
	public void onPause()    { controller.session.trackEvent("pause");    }
	@Override
	public void onComplete() {
    	controller.session.trackEvent("complete");
    	if (controller.playbackListener!=null) {controller.playbackListener.onAdStopped();}
  		if (controller.progressListener!=null) {controller.progressListener.onReady();}
  		if (controller.quartileListener!=null) {controller.quartileListener.onHide();}
  		if (controller.completionListener!=null) {controller.completionListener.onEnd();}
    	// When showEndCard() returns true, the next ad is not started here.
    	if (!controller.showEndCard()) {
    		controller.playNextAd(controller.slot);
    	}
	}
	
	@Override
	public void onFocusGained() {
		if (controller.resumeNeeded) {
			// Resume is blocked only when tracker checking is enabled and not skipped, and the
			// session's tracker list exists but is empty; a null session or a null list still
			// resumes.
			if (!controller.config.isTrackerCheckEnabled() || controller.config.isTrackerCheckSkipped() || controller.session == null || controller.session.getTrackers() == null || !controller.session.getTrackers().isEmpty()) {
				controller.onVideoResume();
			}
		}
	}
}
