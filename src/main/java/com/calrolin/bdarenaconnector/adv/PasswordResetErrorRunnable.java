/*
 * Carries a failed password reset to the manager's listeners. The listener list is read when the
 * task runs, not when it is built.
 */
package com.calrolin.bdarenaconnector.adv;

import java.util.concurrent.CopyOnWriteArrayList;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * SessionCallback.onPasswordResetError posts this. Each listener receives it through onAdFailure,
 * and the pending updates are reset afterwards.
 */
class PasswordResetErrorRunnable implements Runnable {
    final SessionCallback owner;

    private final ArenaError violation;

    PasswordResetErrorRunnable(SessionCallback owner, ArenaError error) {
        this.owner = owner;
        this.violation = error;
    }

    @Override
    public void run() {
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.manager.listeners;
        for (ArenaListener listener : lCopy) {
            listener.onAdFailure(violation);
        }
        // Unlike the authentication error task, this path also zeroes the pending-update count.
        owner.manager.setPendingUpdates(0);
    }
}
