package com.calrolin.bdarenaconnector.adv;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

/**
 * Countdown timer that starts UDID authentication when it finishes
 */
class PrimaryGateCountdownTimer extends CountDownTimer {
    private final Context context;
    final  PrimaryGateTimerStarter owner;

    /**
     * @param owner The outer class.
     * @param millisInFuture The time in milliseconds.
     * @param countDownInterval The countdown interval in ms.
     * @param context The context.
     * @purpose A timer that counts down to the gate countdown's end.
     */
    PrimaryGateCountdownTimer( PrimaryGateTimerStarter owner , long millisInFuture, long countDownInterval , Context context ) {
        super( millisInFuture, countDownInterval );
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onTick(long l) {
        // l is the remaining milliseconds, and integer division drops the fraction. For example,
        // 9500 logs 9.
        Log.d("GateConnector", "seconds remaining: " + l / 1000);
    }

    @Override
    public void onFinish() {

        // owner.owner is the SessionManager that built the starter. Authentication starts only
        // when the countdown completes, since a cancelled CountDownTimer never calls onFinish.
        owner.owner.startUdidAuth( context );
    }
}
