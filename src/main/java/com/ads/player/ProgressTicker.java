/*
 * Runs about every 250 ms while the video view is shown. Each tick pushes duration, position and
 * buffer level to the player and progress listeners, toggles listener visibility from config,
 * sends quartile events and watches for mute changes. It reposts the listener's progressTask
 * field, so removing that one Runnable from the view ends the chain.
 */
package com.ads.player;

import android.media.AudioManager;

class ProgressTicker implements Runnable {
	final PreparedListener listener;
	
	ProgressTicker(PreparedListener l) { this.listener = l; }
	
	@Override
	public void run() {
		int progress = 0;
		
		if (listener.controller.videoView.isPlaying() && listener.controller.videoView.getDuration() > 0) {		
			if (listener.controller.player != null) {
				listener.controller.player.setProgress(listener.controller.videoView.getDuration(), listener.controller.videoView.getCurrentPosition(), listener.controller.videoView.getBufferPercentage());
			}
			
			// This is an integer percentage: at 7,500 ms of a 30,000 ms video, 7500*100/30000
			// gives 25.
			progress = listener.controller.videoView.getCurrentPosition() * 100 / listener.controller.videoView.getDuration();
			if (listener.controller.config.isProgressShown()) {
		  		if (listener.controller.progressListener!=null) {listener.controller.progressListener.onSizeChanged(listener.controller.videoView.getDuration(), listener.controller.videoView.getCurrentPosition(), progress);}
		  	} else {
		  		if (listener.controller.progressListener!=null) {listener.controller.progressListener.onReady();}
		  	}
		  	if (listener.controller.config.isDisplayShown()) {
		  		if (listener.controller.quartileListener!=null) {listener.controller.quartileListener.onShow();}
		  	} else {
		  		if (listener.controller.quartileListener!=null) {listener.controller.quartileListener.onHide();}
		  	}
		  	
		  	// The checks run from the top down, so each tick sends only the highest quartile
		  	// reached.
		  	if (progress >= 75) {
		  		listener.controller.session.trackEvent("thirdQuartile");
		  	} else if (progress >= 50) {
		  		listener.controller.session.trackEvent("midpoint");
		  	} else if (progress >= 25) {
		  		listener.controller.session.trackEvent("firstQuartile");
		  	}
		}
    
		// Rescheduling ends once the view is hidden, but the mute check below still runs on that
		// last tick.
		if (listener.controller.videoView.isShown()) {
			listener.controller.videoView.postDelayed(listener.progressTask, 250);
		}
		
		// detect mute status
		int volume = listener.controller.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// The muted field keeps the last state, so mute and unmute are sent only when the volume
		// moves to or from zero.
		if (volume == 0 && !listener.controller.muted) {
			listener.controller.muted = true;
			listener.controller.session.trackEvent("mute");
		} else if (volume > 0 && listener.controller.muted) {
			listener.controller.muted = false;
			listener.controller.session.trackEvent("unmute");
		}
	}
}
