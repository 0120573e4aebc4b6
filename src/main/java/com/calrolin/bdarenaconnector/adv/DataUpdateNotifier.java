package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.data.PlayerData;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Posted to mainHandler, so listeners are notified on the UI thread.
 */
class DataUpdateNotifier implements Runnable {

	final ArenaConnector connector;
	private final PlayerData profile;
	private final boolean cached;
	private final boolean forceRefresh;

	DataUpdateNotifier(ArenaConnector connector, PlayerData profile, boolean cached, boolean forceRefresh) {
		this.connector = connector;
		this.profile = profile;
		this.cached = cached;
		this.forceRefresh = forceRefresh;
	}

	@Override
	public void run() {
		for (ArenaListener listener : (CopyOnWriteArrayList<ArenaListener>) this.connector.listeners) {
			listener.onAdDataFlags(this.profile, this.cached, this.forceRefresh);
		}
		// Profile-update notices go out once per set inDataUpdate, and the flag is cleared
		// afterwards.
		if (this.connector.inDataUpdate) {
			if (this.connector.chatConnector != null) {
				this.connector.chatConnector.sendProfileUpdate();
			}
			if (this.connector.chatManager != null) {
				this.connector.chatManager.sendProfileUpdate();
			}
			this.connector.inDataUpdate = false;
		}
		this.connector.pendingUpdates = 0;
		// dataListener is called last, after pendingUpdates has been reset, and it must be
		// non-null.
		this.connector.dataListener.onDataReceived(this.profile, this.cached, this.forceRefresh);
	}
}
