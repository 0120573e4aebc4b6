/*
 * Completion handler for VideoPlayerView. It passes the end of playback to the view's state
 * listener, when one is set.
 */
package com.ads.view;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final VideoPlayerView owner;

	VideoCompletionListener(VideoPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		if (this.owner.stateListener != null) this.owner.stateListener.onComplete();
	}
}
