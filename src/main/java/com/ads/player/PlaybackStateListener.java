package com.ads.player;

import com.ads.view.VideoStateListener;

class PlaybackStateListener implements VideoStateListener {
	final AdController2 player;
	
	PlaybackStateListener(AdController2 player) { this.player = player; }
	
	@Override
	public void onStart() {
        if (player.videoView.getCurrentPosition() > 0) {
            // video playback is resumed
        	player.session.trackEvent("resume");
        }
	}
	@Override
	public void onPause()    { player.session.trackEvent("pause");    }
	@Override
	public void onComplete() {
    	player.session.trackEvent("complete");
    	if (player.playbackListener!=null) {player.playbackListener.onAdStopped();}
  		if (player.progressListener!=null) {player.progressListener.onReady();}
  		if (player.quartileListener!=null) {player.quartileListener.onHide();}
  		if (player.completionListener!=null) {player.completionListener.onEnd();}
    	if (!player.showEndCard()) {
    		player.playNextAd(player.slot);
    	}
	}
	
	@Override
	public void onFocusGained() {
		if (player.resumeNeeded) {
			if (!player.config.isTrackerCheckEnabled() || player.config.isTrackerCheckSkipped() || player.session == null || player.session.getTrackers() == null || !player.session.getTrackers().isEmpty()) {
				player.onVideoResume();
			}
		}
	}
}
