/*
 * Pairs one ArenaError with the banner layout it concerns and, when run, gives both to
 * showBannerError on each listener of the owner's connector. The error is passed through without
 * being changed.
 */
package com.calrolin.bdarenaconnector.adv;

import android.widget.RelativeLayout;

import java.util.concurrent.CopyOnWriteArrayList;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * Sends one banner error to every listener. Iterating a CopyOnWriteArrayList walks a snapshot, so
 * listeners changed meanwhile don't affect this pass.
 */
class BannerErrorRunnable implements Runnable {
    final UiViewListener owner;

    private final ArenaError error;
    private final RelativeLayout layout;

    BannerErrorRunnable(UiViewListener listener, RelativeLayout layout, ArenaError error) {
        this.owner = listener;
        this.layout = layout;
        this.error = error;
    }

    @Override
    public void run() {
        // The connector field is read at run time, so the listeners notified are the ones
        // registered when the task runs, not when it was built.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.connector.listeners;
        for (ArenaListener status : lCopy) {
            status.showBannerError(layout, error);
        }
    }
}
