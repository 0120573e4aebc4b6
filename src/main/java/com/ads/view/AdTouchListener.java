/*
 * Receives touch-down and touch-up events from a scaled ad view, together with its ad data.
 */
package com.ads.view;

import com.ads.player.IconData;

public interface AdTouchListener {
	abstract void onTouchUp(ScaledAdWebView webView, IconData adData);
	abstract void onTouchDown(ScaledAdWebView webView, IconData adData);
}
