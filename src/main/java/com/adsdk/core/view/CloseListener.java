/*
 * Carries no reason, so a listener cannot tell how the browser was closed.
 */
package com.adsdk.core.view;

/**
 * Told when the user closes the in-app browser.
 */
public interface CloseListener {
	void onClose();
}
