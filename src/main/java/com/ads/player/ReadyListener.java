package com.ads.player;

import com.ads.view.VideoTouchCallback;

class ReadyListener implements VideoTouchCallback {
	final AdController2 player;
	
	ReadyListener(AdController2 player) { this.player = player; }
	
	@Override
	public void onTouched() {
		// open the click-through target
		player.openClickThrough();
	}

}
