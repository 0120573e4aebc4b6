/*
 * Carries one authentication ArenaError to every listener on the SessionCallback's manager through
 * onAdWarning. Unlike the password-reset and profile error tasks, it leaves the pending-update
 * count untouched.
 */
package com.calrolin.bdarenaconnector.adv;

import java.util.concurrent.CopyOnWriteArrayList;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * SessionCallback.onAuthenticationError posts this. Listeners get onAdWarning, and the pending
 * reset happened earlier on the caller's thread.
 */
class AuthenticationErrorRunnable implements Runnable {
    final SessionCallback owner;

    private final ArenaError violation;

    AuthenticationErrorRunnable(SessionCallback owner, ArenaError error) {
        this.owner = owner;
        this.violation = error;
    }

    @Override
    public void run() {
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.manager.listeners;
        for (ArenaListener listener : lCopy) {
            // A listener that throws ends the loop, and the listeners after it never receive the
            // warning.
            listener.onAdWarning(violation);
        }
    }
}
