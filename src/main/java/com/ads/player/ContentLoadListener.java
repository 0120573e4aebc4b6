/*
 * Bridges the fetch back into AdSession. Both outcomes call loadContent with the session's base
 * URL, so the session's event handler hears exactly one result either way.
 */
package com.ads.player;

import com.adsdk.net.ResultCallback;

/**
 * Hands the fetched ad body to its session. A failed fetch hands on no content, which the
 * delegate reports as a failed load.
 */
class ContentLoadListener implements ResultCallback {
	final AdSession session;

	ContentLoadListener(AdSession session) {
		this.session = session;
	}

	@Override
	public void onSuccess(String body, String contentType) {
		session.loadContent(body, session.getBaseUrl());
	}

	@Override
	public void onFailure(String statusText) {
		session.loadContent("", session.getBaseUrl());
	}
}
