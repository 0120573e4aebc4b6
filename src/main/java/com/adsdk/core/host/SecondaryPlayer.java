/*
 * The base host contract. Player extends it, so every content player also answers sizing and click
 * requests and hears whether a load succeeded or failed.
 */
package com.adsdk.core.host;

/**
 * A second host player that is told about ad loads and may size the ad area or take a click.
 */
public interface SecondaryPlayer {
	/** Returns the ad area {width, height} for a video of the given size, or null to keep it. */
	int[] computeDimensions(int videoWidth, int videoHeight);
	/** Returns true when the host opened the click-through URL itself. */
	boolean handleClick(String url);
	void onAdLoaded();
	void onAdFailed();
}
