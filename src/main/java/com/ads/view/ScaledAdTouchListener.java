/*
 * Touch handler for ScaledAdWebView. It sends finger-down and finger-up events, with the view and
 * its current icon data, to the view's AdTouchListener when one is set. It returns true for every
 * event, so the page itself never receives touches.
 */
package com.ads.view;

import android.view.MotionEvent;
import android.view.View;

class ScaledAdTouchListener implements View.OnTouchListener {
	final ScaledAdWebView owner;

	ScaledAdTouchListener(ScaledAdWebView scaledAdWebView) {
		owner = scaledAdWebView;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (this.owner.touchListener != null) {
			if (motionEvent.getAction() == MotionEvent.ACTION_UP) this.owner.touchListener.onTouchUp(this.owner.getView(), this.owner.adData);
			if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) this.owner.touchListener.onTouchDown(this.owner.getView(), this.owner.adData);
		}
		return true;
	}
}
