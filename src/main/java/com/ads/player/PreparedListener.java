package com.ads.player;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final AdController2 player;
	Runnable progressTask;
	
	PreparedListener(AdController2 player) {
		this.player = player;
		progressTask = new ProgressTicker(this);
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
        // start video playback
        player.start();
        
        // setup progress updater
        player.videoView.postDelayed(progressTask, 250);
	}
}
