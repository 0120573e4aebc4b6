/*
 * AdDelegate.loadContent calls exactly one of these per load, and only when a handler is set.
 */
package com.ads.player;

/**
 * Told how loading an ad's content ended: onLoaded when the ad can be shown, onLoadFailed when it
 * cannot (nothing fetched, or nothing usable in it).
 */
public interface AdEventHandler {
	void onLoaded();
	void onLoadFailed();
}
