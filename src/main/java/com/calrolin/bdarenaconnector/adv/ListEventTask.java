/*
 * Main-thread task that hands one result list to every registered listener in order, then zeroes
 * the connector's pending update count.
 */
package com.calrolin.bdarenaconnector.adv;

import java.util.List;

class ListEventTask implements Runnable {
	final ArenaEventDispatcher dispatcher;
	private final List items;

	ListEventTask(ArenaEventDispatcher dispatcher, List items) {
		this.dispatcher = dispatcher;
		this.items = items;
	}

	@Override
	public void run() {
		for (ArenaListener listener : this.dispatcher.connector.listeners) {
			listener.onResults(this.items);
		}
		this.dispatcher.connector.setPendingUpdates(0);
	}
}
