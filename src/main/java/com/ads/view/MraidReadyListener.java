/*
 * Callback run when a browser page requests mraid.js.
 */
package com.ads.view;

public interface MraidReadyListener {
	abstract void onReady();
}
