/*
 * Holds one RelativeLayout and, when run, calls loadBanner with it on each listener registered on
 * the owner's connector. Nothing else is changed.
 */
package com.calrolin.bdarenaconnector.adv;

import android.widget.RelativeLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks every listener to load a banner into the layout. The loop runs over a snapshot of the list.
 */
class LoadBannerRunnable implements Runnable {
    final UiViewListener owner;

    private final RelativeLayout layout;

    LoadBannerRunnable(UiViewListener listener, RelativeLayout layout) {
        this.owner = listener;
        this.layout = layout;
    }

    @Override
    public void run() {
        // The list is read at run time rather than at construction, so later registrations are
        // included.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.connector.listeners;
        for (ArenaListener status : lCopy) {
            status.loadBanner(layout);
        }
    }
}
