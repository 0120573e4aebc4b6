/*
 * Runs a fresh CountDownTimer each time it is started. start builds the timer from
 * remainingMillis, the adapter updates remainingMillis on each tick, and pause cancels the timer.
 * The next start therefore counts down only what was left. notStarted stops repeated start calls
 * from creating a second timer.
 */
package com.adsdk.net;

import android.os.CountDownTimer;

	/**
	 *  Schedule a countdown until a time in the future, with
	 *  regular notifications on intervals along the way.
	 *  The countdown can be paused; starting it again continues
	 *  with the remaining time.
	 */
	public abstract class CountdownTimerBase {

	    /** 
	     * Total duration of the countdown in millis. 
	     */
	    long totalMillis = 0;
	    long intervalMillis = 0;
	    /**
	     * Starts equal to totalMillis, is updated by the adapter on each tick and is zeroed by
	     * cancel.
	     */
	    long remainingMillis = 0;
	    CountDownTimer timer = null;
	    boolean notStarted = true;

	    /**
	     * @param millisTotal  The number of millis from the call
	     *   to {@link #start()} until the countdown is done and {@link #onFinish()}
	     *   is called.
	     * @param millisInterval  The interval along the way to receive
	     *   {@link #onTick(long)} callbacks.
	     */
	    public CountdownTimerBase(long millisTotal, long millisInterval) {
	    	totalMillis = millisTotal;
	    	intervalMillis = millisInterval;
	    	
	    	remainingMillis = totalMillis;
	    }
	    
	    private void createTimer() {
	    	// A new timer is needed for each run because CountDownTimer fixes its duration when
	    	// constructed. For example, a 30,000 ms countdown paused after a tick at 12,000 ms
	    	// left restarts with 12,000 ms.
	    	timer = new CountdownTickAdapter(this, remainingMillis, intervalMillis);
	    }

	    /**
	     * Callback fired when the time is up.
	     */
	    public abstract void onFinish();

	    /**
	     * Callback fired on regular interval.
	     * @param millisUntilFinished The amount of time until finished.
	     */
	    public abstract void onTick(long millisUntilFinished);

	    /**
	     * Cancel the countdown.
	     */
	    public final void cancel() {
	    	if (timer!=null) {
	    		timer.cancel();
	    	}
	    	// Zeroing remainingMillis stops any time from carrying over into a timer built later.
	    	remainingMillis = 0;
	    }
	    
	    /**
	     * Start the countdown.
	     */
	    public final synchronized CountdownTimerBase start() {
	    	if (notStarted) {
	    		createTimer();
	    		timer.start();
	    		notStarted = false;
	    	}
	        return this;
	    }
	    
	    public void pause() {
	    	// Only a running timer is cancelled. notStarted is set in both cases, so the next
	    	// start builds a new timer.
	    	if (notStarted==false) {
	    		timer.cancel();
	    	}
	    	notStarted = true;
	    }
	}
