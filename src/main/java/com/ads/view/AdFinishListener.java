/*
 * Declares the callback that is run when a scaled ad page has finished loading.
 */
package com.ads.view;

public interface AdFinishListener {
	abstract void onFinished();
}
