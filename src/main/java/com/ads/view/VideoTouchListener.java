/*
 * Touch handler for VideoPlayerView. On each finger lift it calls the view's touch callback, if
 * one is set. It returns true for every event, so the event goes no further.
 */
package com.ads.view;

import android.view.MotionEvent;
import android.view.View;

class VideoTouchListener implements View.OnTouchListener {
	final VideoPlayerView owner;

	VideoTouchListener(VideoPlayerView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		//touch listener
		if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.owner.touchListener != null) this.owner.touchListener.onTouched();
		return true;
	}
}
