package com.calrolin.bdarenaconnector.adv;

import android.content.Context;

/**
 * Runnable wrapper that creates a 10-second PrimaryGateCountdownTimer
 */
class PrimaryGateTimerStarter implements Runnable {

    final SessionManager owner;
    private final Context context;

    /**
     * @param owner The outer class.
     * @param context The context.
     * @purpose starts the primary 10 seconds gate
     */
    PrimaryGateTimerStarter( SessionManager owner, Context context ) {
        this.owner = owner;
        this.context = context;
    }

    /**
     * The timer is built inside run(), so it is tied to the thread that runs this Runnable.
     */
    @Override
    public void run() {

        // 10000 ms with a 500 ms interval gives roughly 20 ticks before onFinish starts UDID
        // authentication.
        new PrimaryGateCountdownTimer(this, 10000, 500 , context).start();
    }
}
