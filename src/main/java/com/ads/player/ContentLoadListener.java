package com.ads.player;

import com.adsdk.net.ResultCallback;

/**
 * Hands the fetched ad body to its controller. A failed fetch hands on no content, which the
 * delegate reports as a failed load.
 */
class ContentLoadListener implements ResultCallback {
	final AdController controller;

	ContentLoadListener(AdController controller) {
		this.controller = controller;
	}

	@Override
	public void onSuccess(String body, String contentType) {
		controller.loadContent(body, controller.getBaseUrl());
	}

	@Override
	public void onFailure(String statusText) {
		controller.loadContent("", controller.getBaseUrl());
	}
}
