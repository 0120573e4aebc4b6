/*
 * Holds a layout and an int slot, and on run calls setBannerSlot with both on every listener
 * registered on the owner's connector. The slot value is passed on as given, with no range check.
 */
package com.calrolin.bdarenaconnector.adv;

import android.widget.RelativeLayout;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes a banner slot number for the layout to every listener. The loop runs over a snapshot of
 * the list.
 */
class BannerSlotRunnable implements Runnable {
    final UiViewListener owner;

    private final int slot;
    private final RelativeLayout layout;

    BannerSlotRunnable(UiViewListener listener, RelativeLayout layout, int slot) {
        this.owner = listener;
        this.layout = layout;
        this.slot = slot;
    }

    @Override
    public void run() {
        // The list is read at run time, so listeners registered after construction also receive
        // the slot.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.connector.listeners;
        for (ArenaListener status : lCopy) {
            status.setBannerSlot(layout, slot);
        }
    }
}
