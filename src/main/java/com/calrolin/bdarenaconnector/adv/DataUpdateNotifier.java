/*
 * Runnable posted by notifyProfileUpdated to deliver a profile change on the main thread. Every
 * ArenaListener gets the profile and flags first. Then, if inDataUpdate is set, the chat and play
 * connectors are told and the flag is cleared. Finally pendingUpdates is zeroed and the data
 * listener is called.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.data.PlayerData;

class DataUpdateNotifier implements Runnable {

	final ArenaConnector connector;
	private final PlayerData profile;
	private final boolean returning;
	private final boolean offline;

	DataUpdateNotifier(ArenaConnector connector, PlayerData profile, boolean returning, boolean offline) {
		this.connector = connector;
		this.profile = profile;
		this.returning = returning;
		this.offline = offline;
	}

	@Override
	public void run() {
		for (ArenaListener listener : this.connector.listeners) {
			listener.onAdDataFlags(this.profile, this.returning, this.offline);
		}
		if (this.connector.inDataUpdate) {
			if (this.connector.chatConnector != null) {
				this.connector.chatConnector.sendProfileUpdate();
			}
			if (this.connector.playConnector != null) {
				this.connector.playConnector.sendProfileUpdate();
			}
			this.connector.inDataUpdate = false;
		}
		this.connector.pendingUpdates = 0;
		this.connector.dataListener.onDataReceived(this.profile, this.returning, this.offline);
	}
}
