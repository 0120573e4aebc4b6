package com.calrolin.bdarenaconnector.adv;

import java.util.List;

/**
 * Runnable that dispatches a list result to all listeners
 */
@SuppressWarnings("rawtypes")
class ListDispatcher implements Runnable {
	private final List list;
	final MainThreadForwarder owner;

	/**
	 * @param owner The outer class.
	 * @param list  The data list.
	 * @purpose dispatches list callback events
	 */
	ListDispatcher(MainThreadForwarder owner, List list) {
		this.owner = owner;
		this.list = list;
	}

	@Override
	public void run() {
		// The list is passed to every listener as the same raw List, with no copy. Pending updates
		// are cleared afterwards.
		for (ArenaListener l : owner.client.listeners)
			l.onLeaderboardsLoaded(list);

		owner.client.setPendingUpdates(0);
	}
}
