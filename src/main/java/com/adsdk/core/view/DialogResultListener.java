/*
 * Receives one boolean answer per dialog through onResult.
 */
package com.adsdk.core.view;

/**
 * Gets the user's answer to a confirmation dialog.
 */
public interface DialogResultListener {
	void onResult(boolean confirmed);
}
