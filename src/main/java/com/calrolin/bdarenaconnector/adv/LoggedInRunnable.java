/*
 * Takes the player data from a login and, when run, fans it out to the manager's listeners, then
 * refreshes the chat and play connectors that exist and zeroes the pending-update count.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.data.PlayerData;

/**
 * Runnable that dispatches created player data to all listeners
 */

class LoggedInRunnable implements Runnable {
	private final PlayerData data;
	final SessionCallback owner;

	/**
	 * @purpose dispatches session data events
	 * @param owner The outer class.
	 * @param data  The player data.
	 */
	LoggedInRunnable(SessionCallback owner, PlayerData data) {
		this.owner = owner;
		this.data = data;
	}

	@Override
	public void run() {
		// Listeners get the created data first. Chat refreshes are skipped when that component is
		// absent, and pending updates are cleared last.
		for (ArenaListener l : owner.manager.listeners)
			l.onAdCreated(data);

		// A login refreshes the existing connectors, while the register and profile-update paths
		// call connect instead.
		if (owner.manager.chatConnector != null)
			owner.manager.chatConnector.refresh();

		if (owner.manager.playConnector != null)
			owner.manager.playConnector.refresh();

		owner.manager.setPendingUpdates(0);
	}
}
