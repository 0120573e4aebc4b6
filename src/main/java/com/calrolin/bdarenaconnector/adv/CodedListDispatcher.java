package com.calrolin.bdarenaconnector.adv;

import java.util.List;

/**
 * Runnable that dispatches coded list results (coded variant)
 */
@SuppressWarnings("rawtypes")
class CodedListDispatcher implements Runnable {
	/**
	 * code is the report id of the score request, so each listener can tie this list to its
	 * request.
	 */
	private final int code;
	private final List list;
	final MainThreadForwarder owner;

	/**
	 * @param owner The outer class.
	 * @param code  The report id.
	 * @param list  The data list object.
	 * @purpose dispatches coded list callback events
	 */
	CodedListDispatcher(MainThreadForwarder owner, int code, List list) {
		this.owner = owner;
		this.code = code;
		this.list = list;
	}

	@Override
	public void run() {
		// All listeners receive the list before the pending-update count is reset to 0.
		for (ArenaListener l : owner.client.listeners)
			l.onScoresLoaded(code, list);

		owner.client.setPendingUpdates(0);
	}
}
