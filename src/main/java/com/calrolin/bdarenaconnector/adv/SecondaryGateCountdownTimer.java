package com.calrolin.bdarenaconnector.adv;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

/**
 * Secondary countdown timer that starts UDID authentication when it finishes
 */
class SecondaryGateCountdownTimer extends CountDownTimer {
    private final Context context;
    final  SecondaryGateTimerStarter owner;

    /**
     * @param owner The outer class.
     * @param millisInFuture The time in milliseconds.
     * @param countDownInterval The countdown interval in ms.
     * @param context The context.
     * @purpose A timer that counts down to the gate countdown's end.
     */
    SecondaryGateCountdownTimer( SecondaryGateTimerStarter owner , long millisInFuture, long countDownInterval , Context context ) {
        super( millisInFuture, countDownInterval );
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onTick(long l) {
        // l is the remaining milliseconds, floored to whole seconds. For example, 500 logs 0.
        Log.d("GateConnector", "seconds remaining: " + l / 1000);
    }

    @Override
    public void onFinish() {
         // This leads to the same startUdidAuth as the primary gate. It runs only when the
         // countdown completes, never after cancel().
         owner.owner.startUdidAuth(context);
    }
}
