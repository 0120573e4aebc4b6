/*
 * Carries no arguments, so the listener cannot tell which page or URL finished.
 */
package com.ads.view;

/**
 * Told each time a page of an ad web view has finished loading.
 */
public interface AdLoadCallback {
	void onLoaded();
}
