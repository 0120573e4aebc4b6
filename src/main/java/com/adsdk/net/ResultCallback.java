/*
 * Receives a fetch's body and content type, or a failure with a status text.
 */
package com.adsdk.net;

public interface ResultCallback {
	public void onSuccess(String body, String contentType);
	public void onFailure(String statusText);
}
