package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.error.ArenaError;

/**
 * Runnable that dispatches an ArenaError to all listeners
 */
class ErrorHandlerDispatcher implements Runnable {
	private final ArenaError error;
	final MainThreadForwarder owner;

	/**
	 * @param owner The outer class.
	 * @param error The error data.
	 * @purpose dispatches error to all listeners
	 */
	ErrorHandlerDispatcher(MainThreadForwarder owner, ArenaError error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		// All listeners get the leaderboard error before the pending-update count is reset to 0.
		for (ArenaListener l : owner.client.listeners)
			l.onLeaderboardsError(error);

		owner.client.setPendingUpdates(0);
	}
}
