/*
 * Holds a LinearLayout and an ArenaError, and on run calls showAdError with both on every listener
 * registered on the owner's connector. The error reaches each listener exactly as it was
 * constructed.
 */
package com.calrolin.bdarenaconnector.adv;

import android.widget.LinearLayout;

import java.util.concurrent.CopyOnWriteArrayList;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * Sends an ad error for the layout to every listener. Iterating a CopyOnWriteArrayList walks a
 * snapshot, so concurrent changes don't disturb it.
 */
class ShowAdErrorRunnable implements Runnable {
    final UiViewListener owner;

    private final ArenaError error;
    private final LinearLayout layout;

    ShowAdErrorRunnable(UiViewListener listener, LinearLayout layout, ArenaError error) {
        this.owner = listener;
        this.layout = layout;
        this.error = error;
    }

    @Override
    public void run() {
        // The list is read at run time, so listeners registered after this task was built are also
        // told.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.connector.listeners;
        for (ArenaListener status : lCopy) {
            status.showAdError(layout, error);
        }
    }
}
