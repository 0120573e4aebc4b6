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
        
        // setup progress updater: one chain, though each ad of a slot prepares its own video
        player.videoView.removeCallbacks(progressTask);
        player.videoView.postDelayed(progressTask, 250);
	}
}
