package com.ads.player;

import com.ads.view.VideoTouchCallback;

class PlayStartListener implements VideoTouchCallback {
	final AdController2 player;
	
	PlayStartListener(AdController2 player) { this.player = player; }
	
	@Override
	public void onTouched() {
		if (player.session.getClickThrough().length()>0) {
			// open the click-through target
			player.openClickThrough();
		} 
	}

}
