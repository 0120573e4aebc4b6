/*
 * Host callbacks without arguments, one for each change in the ad's playback state.
 */
package com.ads.player;

/**
 * The host's listener for the ad's playback: started, stopped, paused and resumed.
 */
public interface PlaybackEventListener {
	void onAdStarted();
	void onAdStopped();
	void onAdPaused();
	void onAdResumed();
}
