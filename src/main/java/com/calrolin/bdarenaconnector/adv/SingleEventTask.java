/*
 * Main-thread task that passes one error to every registered listener's onError, then zeroes the
 * connector's pending update count, as ListEventTask does for result lists.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.error.ArenaError;

class SingleEventTask implements Runnable {
    final ArenaEventDispatcher dispatcher;
    private final ArenaError event;

    SingleEventTask(ArenaEventDispatcher dispatcher, ArenaError event) {
        this.dispatcher = dispatcher;
        this.event = event;
    }

    @Override
    public void run() {
        for (ArenaListener listener : this.dispatcher.connector.listeners) {
            listener.onError(this.event);
        }
        this.dispatcher.connector.setPendingUpdates(0);

    }
}
