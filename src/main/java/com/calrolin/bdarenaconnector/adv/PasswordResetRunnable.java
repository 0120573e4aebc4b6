/*
 * Built with the message from a password-reset reply, run passes that string to every listener's
 * onAdMessage and then sets the manager's pending-update count to 0.
 */
package com.calrolin.bdarenaconnector.adv;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends the identifier to every listener on the main handler.
 */
class PasswordResetRunnable implements Runnable {
    final SessionCallback owner;

    private final String identifier;

    PasswordResetRunnable(SessionCallback owner, String identifier) {
        this.owner = owner;
        this.identifier = identifier;
    }

    @Override
    public void run() {
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.manager.listeners;
        for (ArenaListener status : lCopy) {
            // The string is whatever the reply's message field held, since SessionManager reads it
            // with optString.
            status.onAdMessage(identifier);
        }
        // Reset only after every listener has been called.
        owner.manager.setPendingUpdates(0);
    }
}
