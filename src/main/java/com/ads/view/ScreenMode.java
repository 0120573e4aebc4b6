/*
 * Ways VideoPlayerView can size its video: original size, scaled to fit with the aspect ratio
 * kept, or stretched.
 */
package com.ads.view;

public enum ScreenMode {
	ORIGINAL_UNSCALED,
	ORIGINAL_SCALED,
	SCALED_NOASPECT
}
