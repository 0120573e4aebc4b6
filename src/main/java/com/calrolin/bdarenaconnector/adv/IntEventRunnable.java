/*
 * Posted by SessionCallback.onProgress, it hands the code to each registered listener's onAdCode.
 */
package com.calrolin.bdarenaconnector.adv;

import java.util.concurrent.CopyOnWriteArrayList;

class IntEventRunnable implements Runnable {
    final SessionCallback owner;

    private final int code;

    IntEventRunnable(SessionCallback owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        // This is the manager's own list, not a copy, but iterating a CopyOnWriteArrayList walks a
        // snapshot, so listeners added or removed during the loop do not disturb it.
        final CopyOnWriteArrayList<ArenaListener> lCopy = owner.manager.listeners;
        for (ArenaListener listener : lCopy) {
            listener.onAdCode(code);
        }
    }
}
