/*
 * Handles a failed login. Each listener on the SessionCallback's manager receives the ArenaError
 * through onAdServerError. No connector is refreshed, so the chat and play connections are left as
 * they were.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * Runnable that dispatches an ArenaError to all listeners
 */
class LoginErrorRunnable implements Runnable {
	private final ArenaError error;
	final SessionCallback owner;

	/**
	 * @purpose dispatches error data events
	 * @param owner The outer class.
	 * @param error The error data.
	 */
	LoginErrorRunnable(SessionCallback owner, ArenaError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		// Every registered listener gets the error first; the pending-update count is reset to 0
		// only after all have been notified.
		for (ArenaListener l : owner.manager.listeners)
			l.onAdServerError(error);

		// If a listener throws, this reset is skipped and the count stays as it was.
		owner.manager.setPendingUpdates(0);
	}
}
