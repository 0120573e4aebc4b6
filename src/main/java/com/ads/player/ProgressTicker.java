package com.ads.player;

import android.media.AudioManager;

class ProgressTicker implements Runnable {
	final PreparedListener listener;
	
	ProgressTicker(PreparedListener l) { this.listener = l; }
	
	@Override
	public void run() {
		int progress = 0;
		
		if (listener.player.videoView.isPlaying() && listener.player.videoView.getDuration() > 0) {		
			if (listener.player.player != null) {
				listener.player.player.setProgress(listener.player.videoView.getDuration(), listener.player.videoView.getCurrentPosition(), listener.player.videoView.getBufferPercentage());
			}
			
			progress = (int)(double)listener.player.videoView.getCurrentPosition() * 100 / listener.player.videoView.getDuration();
			if (listener.player.config.isProgressShown()) {
		  		if (listener.player.progressListener!=null) {listener.player.progressListener.onSizeChanged(listener.player.videoView.getDuration(), listener.player.videoView.getCurrentPosition(), progress);}
		  	} else {
		  		if (listener.player.progressListener!=null) {listener.player.progressListener.onReady();}
		  	}
		  	if (listener.player.config.isDisplayShown()) {
		  		if (listener.player.quartileListener!=null) {listener.player.quartileListener.onShow();}
		  	} else {
		  		if (listener.player.quartileListener!=null) {listener.player.quartileListener.onHide();}
		  	}
		  	
		  	if (progress >= 75) {
		  		listener.player.session.trackEvent("thirdQuartile");
		  	} else if (progress >= 50) {
		  		listener.player.session.trackEvent("midpoint");
		  	} else if (progress >= 25) {
		  		listener.player.session.trackEvent("firstQuartile");
		  	}
		}
    
		if (listener.player.videoView.isShown()) {
			listener.player.videoView.postDelayed(listener.progressTask, 250);
		}
		
		// detect mute status
		int volume = listener.player.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (volume == 0 && !listener.player.muted) {
			listener.player.muted = true;
			listener.player.session.trackEvent("mute");
		} else if (volume > 0 && listener.player.muted) {
			listener.player.muted = false;
			listener.player.session.trackEvent("unmute");
		}
	}
}
