/*
 * One callback without arguments; the tapped creative is not identified.
 */
package com.adsdk.core.view;

/**
 * Told when the user taps an overlay creative.
 */
public interface ClickRequestListener {
	void onClickRequested();
}
