/*
 * Ends the current ad at once when a control is tapped. Each listener that is set gets the same
 * stop calls as a natural end, then the video is stopped and the next ad is requested.
 */
package com.ads.player;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
	final AdController2 controller;
	
	ControlClickListener(AdController2 controller) { this.controller = controller; }
	
	@Override
	public void onClick(View v) {
		// skip ad immediately
		if (controller.playbackListener != null) {controller.playbackListener.onAdStopped(); } 
		if (controller.progressListener != null) {controller.progressListener.onReady();}
		if (controller.quartileListener != null) {controller.quartileListener.onHide();}
		if (controller.completionListener != null) {controller.completionListener.onEnd();}
		controller.videoView.stopPlayback();
		// The next ad is taken from the same slot that was playing, and only after playback has
		// stopped.
		controller.playNextAd(controller.slot);
	}
}
