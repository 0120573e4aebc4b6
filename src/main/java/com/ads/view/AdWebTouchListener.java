/*
 * Touch handler for AdWebView. On each finger lift it calls the view's touch callback, if one is
 * set. It returns true for every event, so the web page itself never gets the touch.
 */
package com.ads.view;

import android.view.MotionEvent;
import android.view.View;

class AdWebTouchListener implements View.OnTouchListener {
	final AdWebView owner;

	AdWebTouchListener(AdWebView owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.owner.touchListener != null) 
			this.owner.touchListener.onTouched();
		return true;
	}
}
