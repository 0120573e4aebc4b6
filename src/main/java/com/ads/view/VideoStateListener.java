/*
 * Playback events that VideoPlayerView reports: start, pause, completion and regained window
 * focus.
 */
package com.ads.view;

public interface VideoStateListener {
	abstract void onStart();
	abstract void onPause();
	abstract void onComplete();
	abstract void onFocusGained();
}
