package com.ads.player;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
	final AdController2 player;
	
	ControlClickListener(AdController2 player) { this.player = player; }
	
	@Override
	public void onClick(View v) {
		// skip ad immediately
		if (player.playbackListener != null) {player.playbackListener.onAdStopped(); } 
		if (player.progressListener != null) {player.progressListener.onReady();}
		if (player.quartileListener != null) {player.quartileListener.onHide();}
		if (player.completionListener != null) {player.completionListener.onEnd();}
		player.videoView.stopPlayback();
		player.playNextAd(player.slot);
	}
}
