/*
 * Holds one LinearLayout and, when run, calls hideAd with it on each listener registered on the
 * owner's connector. Nothing else is changed.
 */
package com.calrolin.bdarenaconnector.adv;

import android.widget.LinearLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks every listener to hide the ad in the layout. The loop runs over a snapshot of the list.
 */
class HideAdRunnable implements Runnable {
    final UiViewListener owner;

    private final LinearLayout layout;

    HideAdRunnable(UiViewListener listener, LinearLayout layout) {
        this.owner = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        // The list is read at run time rather than at construction, so later registrations are
        // included.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.connector.listeners;
        for (ArenaListener status : lCopy) {
            status.hideAd(layout);
        }
    }
}
