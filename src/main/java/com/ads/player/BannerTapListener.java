/*
 * Sends every tap on the banner to the controller's click-through; unlike VideoTapListener, it
 * checks nothing first.
 */
package com.ads.player;

import com.ads.view.VideoTouchCallback;

class BannerTapListener implements VideoTouchCallback {
	final AdController2 controller;
	
	BannerTapListener(AdController2 controller) { this.controller = controller; }
	
	@Override
	public void onTouched() {
		// open the click-through target
		controller.openClickThrough();
	}

}
