/*
 * Opens the click-through on a video tap only when the controller's current session has a
 * non-empty click-through URL; any other tap does nothing.
 */
package com.ads.player;

import com.ads.view.VideoTouchCallback;

class VideoTapListener implements VideoTouchCallback {
	final AdController2 controller;
	
	VideoTapListener(AdController2 controller) { this.controller = controller; }
	
	@Override
	public void onTouched() {
		if (controller.session.getClickThrough().length()>0) {
			// open the click-through target
			controller.openClickThrough();
		} 
	}

}
