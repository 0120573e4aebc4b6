/*
 * Fans a registration failure out to the manager's listeners. Among the SessionCallback error
 * tasks, this one and the authentication one leave the pending-update count unchanged.
 */
package com.calrolin.bdarenaconnector.adv;

import java.util.concurrent.CopyOnWriteArrayList;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * SessionCallback.onRegisterError posts this. Every listener receives the error through
 * onAdRetryableError.
 */
class RegisterErrorRunnable implements Runnable {
    final SessionCallback owner;

    private final ArenaError update;

    RegisterErrorRunnable(SessionCallback owner, ArenaError error) {
        this.owner = owner;
        this.update = error;
    }

    @Override
    public void run() {
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.manager.listeners;
        for (ArenaListener status : lCopy) {
            // A listener that throws ends the loop, so the listeners after it miss the error.
            status.onAdRetryableError(update);
        }
    }
}
