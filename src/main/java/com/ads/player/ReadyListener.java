package com.ads.player;

import com.ads.view.AdTouchCallback;

class ReadyListener implements AdTouchCallback {
	final AdController2 player;
	
	ReadyListener(AdController2 player) { this.player = player; }
	
	@Override
	public void onTouched() {
		// open the click-through target
		player.openClickThrough();
	}

}
