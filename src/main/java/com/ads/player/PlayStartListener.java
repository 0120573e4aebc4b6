package com.ads.player;

import com.ads.view.VideoTouchCallback;

class PlayStartListener implements VideoTouchCallback {
	final AdController2 controller;
	
	PlayStartListener(AdController2 controller) { this.controller = controller; }
	
	@Override
	public void onTouched() {
		if (controller.session.getClickThrough().length()>0) {
			// open the click-through target
			controller.openClickThrough();
		} 
	}

}
