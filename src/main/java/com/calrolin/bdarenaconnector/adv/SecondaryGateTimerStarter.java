package com.calrolin.bdarenaconnector.adv;

import android.content.Context;

/**
 * Runnable wrapper that creates a 10-second SecondaryGateCountdownTimer
 */
class SecondaryGateTimerStarter implements Runnable {

    final SessionManager owner;
    private final Context context;

    /**
     * @param owner The outer class.
     * @param context The context.
     * @purpose starts the secondary gate.
     */
    SecondaryGateTimerStarter( SessionManager owner, Context context ) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {

        // This is the same 10000 ms and 500 ms schedule as the primary gate, so about 20 ticks run
        // before authentication starts.
        new SecondaryGateCountdownTimer(this, 10000, 500 , context).start();
    }
}
