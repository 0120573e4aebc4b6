/*
 * Holds a layout and a width and height pair, and on run calls setBannerAspect with all three on
 * each listener registered on the owner's connector. No ratio is computed here, so listeners
 * receive the doubles exactly as they were passed to the constructor.
 */
package com.calrolin.bdarenaconnector.adv;

import android.widget.RelativeLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes the width and height values unchanged to every listener's setBannerAspect. The loop runs
 * over a snapshot, so concurrent changes don't disturb it.
 */
class BannerAspectRunnable implements Runnable {
    final UiViewListener owner;
    private final RelativeLayout layout;

    private final double w;
    private final double h;

    BannerAspectRunnable(UiViewListener listener, RelativeLayout layout, double w, double h) {
        this.owner = listener;
        this.layout = layout;
        this.w = w;
        this.h = h;
    }

    @Override
    public void run() {
        // The connector's list is read at run time, so listeners registered between construction
        // and run also receive the aspect values.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.connector.listeners;
        for (ArenaListener status : lCopy) {
            status.setBannerAspect(layout, w, h);
        }
    }
}
