/*
 * Starts playback once the media player is prepared and schedules progress updates. The single
 * Runnable built in the constructor is reused for every post.
 */
package com.ads.player;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
	final AdController2 controller;
	Runnable progressTask;
	
	PreparedListener(AdController2 controller) {
		this.controller = controller;
		progressTask = new ProgressTicker(this);
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) {
        // start video playback
        controller.start();
        
        // setup progress updater: one chain, though each ad of a slot prepares its own video
        controller.videoView.removeCallbacks(progressTask);
        // The first progress tick runs 250 ms after playback starts.
        controller.videoView.postDelayed(progressTask, 250);
	}
}
