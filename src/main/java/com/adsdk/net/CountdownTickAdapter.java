/*
 * Forwards Android CountDownTimer callbacks to a CountdownTimerBase. It records the time left on
 * each tick, so a paused countdown can later continue from that value.
 */
package com.adsdk.net;

import android.os.CountDownTimer;

class CountdownTickAdapter extends CountDownTimer {
	final CountdownTimerBase owner;
	
	CountdownTickAdapter(CountdownTimerBase owner, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.owner = owner;
	}
	
	@Override
	public void onTick(long millisUntilFinished) {
		owner.remainingMillis = millisUntilFinished;
		owner.onTick(millisUntilFinished);
	}
	@Override
	public void onFinish() {
		owner.onFinish();
	}
}
