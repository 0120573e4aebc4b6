/*
 * When run, tells each listener of the owner's manager that an ad starts, then marks the manager
 * as in a data update and resets its pending updates to 0.
 */
package com.calrolin.bdarenaconnector.adv;

import java.util.concurrent.CopyOnWriteArrayList;

class SignedOutRunnable implements Runnable {
    final SessionCallback owner;

    SignedOutRunnable(SessionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // This is a snapshot iteration, so listeners may change the list while they are being
        // called.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.manager.listeners;
        for (ArenaListener listener : lCopy) {
            listener.onAdStart();
        }
        // Set only after every listener has run, so listeners still see the previous value.
        owner.manager.inDataUpdate = true;
        owner.manager.setPendingUpdates(0);
    }
}
