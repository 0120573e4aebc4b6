package com.ads.player;

/**
 * Told how loading an ad's content ended: onPlaying when the ad can be shown, onPaused when it
 * cannot (nothing fetched, or nothing usable in it).
 */
public interface AdEventHandler {
	void onPlaying();
	void onPaused();
}
