package com.ads.player;

import android.view.View;

class ControlClickListener implements View.OnClickListener {
	final AdController2 player;
	
	ControlClickListener(AdController2 player) { this.player = player; }
	
	@Override
	public void onClick(View v) {
		// skip ad immediately
		if (player.playbackListener != null) {player.playbackListener.hide(); } 
		if (player.progressListener != null) {player.progressListener.hide();}
		if (player.displayListener != null) {player.displayListener.hide();}
		if (player.completionListener != null) {player.completionListener.hide();}
		player.playNextAd(player.slot);
	}
}
