/*
 * Carries a failed profile update to the manager's listeners. The chat and play connectors are
 * left alone on this path.
 */
package com.calrolin.bdarenaconnector.adv;

import java.util.concurrent.CopyOnWriteArrayList;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * SessionCallback.onProfileUpdateError posts this. Listeners get onAdNetworkError, and the pending
 * updates are reset afterwards.
 */
class ProfileUpdateErrorRunnable implements Runnable {
    final SessionCallback owner;

    private final ArenaError error;

    ProfileUpdateErrorRunnable(SessionCallback owner, ArenaError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        // The list is read when the task runs, so the listeners notified are the ones registered
        // at that moment.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.manager.listeners;
        for (ArenaListener status : lCopy) {
            status.onAdNetworkError(error);
        }
        owner.manager.setPendingUpdates(0);
    }
}
