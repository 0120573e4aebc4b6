/*
 * Runs one stored error past every listener of the owner's manager. The list is read when run, not
 * when built, so listeners added in between also get the error.
 */
package com.calrolin.bdarenaconnector.adv;

import java.util.concurrent.CopyOnWriteArrayList;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * SessionCallback.onSignOutError posts this. Every listener receives the error through
 * onAdAuthError.
 */
class SignOutErrorRunnable implements Runnable {
    final SessionCallback owner;

    private final ArenaError violation;

    SignOutErrorRunnable(SessionCallback owner, ArenaError violation) {
        this.owner = owner;
        this.violation = violation;
    }

    @Override
    public void run() {
        // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may add or remove
        // listeners during the loop without breaking it.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.manager.listeners;
        for (ArenaListener listener : lCopy) {
            listener.onAdAuthError(violation);
        }
    }
}
