/*
 * Holds a LinearLayout and an ArenaError, and on run calls hideAdError with both on every listener
 * registered on the owner's connector. Listeners decide what hiding means, and this task only
 * passes the pair through unchanged.
 */
package com.calrolin.bdarenaconnector.adv;

import android.widget.LinearLayout;

import java.util.concurrent.CopyOnWriteArrayList;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * Asks every listener to hide the ad error for the layout. The loop runs over a snapshot, so
 * concurrent changes don't disturb it.
 */
class HideAdErrorRunnable implements Runnable {
    final UiViewListener owner;

    private final ArenaError error;
    private final LinearLayout layout;

    HideAdErrorRunnable(UiViewListener listener, LinearLayout layout, ArenaError error) {
        this.owner = listener;
        this.layout = layout;
        this.error = error;
    }

    @Override
    public void run() {
        // The list is read at run time, so it includes listeners registered after construction.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.connector.listeners;
        for (ArenaListener status : lCopy) {
            status.hideAdError(layout, error);
        }
    }
}
