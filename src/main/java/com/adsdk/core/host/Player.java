/*
 * Host callbacks that the ad controller drives: pausing content, marking an ad as active,
 * reporting progress in milliseconds, and signalling when the preroll and postroll slots finish.
 */
package com.adsdk.core.host;

/**
 * The host's content player, which the ad controller pauses, resizes and tells how the slot goes.
 */
public interface Player extends SecondaryPlayer {
	void setPaused(boolean paused);
	void setAdActive(boolean active);
	/** The ad is loaded but autoplay is off: the host starts it with AdController2.replayLinear. */
	void onAdReady();
	void onLinearStart();
	void onIdle();
	void setProgress(int durationMs, int positionMs, int bufferedPercent);
	void onPrerollComplete();
	void onPostrollComplete();
}
