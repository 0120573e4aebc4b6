package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * Runnable that dispatches an ArenaError to all listeners (coded variant)
 */
class CodedErrorDispatcher implements Runnable {
	/**
	 * code holds the report id from onScoreError. It is handed back unchanged so listeners can
	 * tell which score request failed.
	 */
	private final int code;
	private final ArenaError error;
	final MainThreadForwarder owner;

	/**
	 * @purpose dispatches error to all listeners (coded variant)
	 * @param owner The outer class.
	 * @param code  The report id.
	 * @param error The error data object.
	 */
	CodedErrorDispatcher(MainThreadForwarder owner, int code, ArenaError error) {
		this.owner = owner;
		this.code = code;
		this.error = error;
	}

	@Override
	public void run() {
		// Every listener is notified before the pending-update count is reset to 0.
		for (ArenaListener l : owner.client.listeners)
			l.onScoreError(code, error);

		owner.client.setPendingUpdates(0);
	}
}
