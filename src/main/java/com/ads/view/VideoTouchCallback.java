/*
 * Callback for a finger lift on VideoPlayerView or AdWebView.
 */
package com.ads.view;

public interface VideoTouchCallback {
	abstract void onTouched();
}
