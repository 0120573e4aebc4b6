/*
 * Carries the player from a successful profile update. When run, it notifies the manager's
 * listeners, calls connect on whichever of the chat and play connectors exist, and zeroes the
 * pending-update count.
 */
package com.calrolin.bdarenaconnector.adv;

import java.util.concurrent.CopyOnWriteArrayList;

import com.calrolin.bdarenaconnector.data.PlayerData;

/**
 * Listeners are told about the updated user first, and only then are the chat connections opened.
 */
class ProfileUpdatedRunnable implements Runnable {
    final SessionCallback owner;

    private final PlayerData user;

    ProfileUpdatedRunnable(SessionCallback owner, PlayerData user) {
        this.owner = owner;
        this.user = user;
    }

    @Override
    public void run() {
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.manager.listeners;
        for (ArenaListener listener : lCopy) {
            // Listeners receive onAdUpdated here, while the registration path sends the same kind
            // of data through onDataReady.
            listener.onAdUpdated(user);
        }
        // Each connector is null-checked, so a missing one is skipped without stopping the other.
        if (owner.manager.chatConnector != null) {
            owner.manager.chatConnector.connect();
        }
        if (owner.manager.playConnector != null) {
            owner.manager.playConnector.connect();
        }
        // Reset last, after the listeners have been called and the connections started.
        owner.manager.setPendingUpdates(0);
    }
}
