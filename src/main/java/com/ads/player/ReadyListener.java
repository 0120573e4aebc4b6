package com.ads.player;

import com.ads.view.VideoTouchCallback;

class ReadyListener implements VideoTouchCallback {
	final AdController2 controller;
	
	ReadyListener(AdController2 controller) { this.controller = controller; }
	
	@Override
	public void onTouched() {
		// open the click-through target
		controller.openClickThrough();
	}

}
