/*
 * Receives the user id from SettingsStore and stores it on the connector. If connect was already
 * called, it calls connect again so the session starts. A failed load does nothing.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.util.KeyLoadListener;

class KeyLoadCallback implements KeyLoadListener {
	final ArenaConnector connector;

	KeyLoadCallback(ArenaConnector connector) {
		this.connector = connector;
	}

	@Override
	public void onKeyLoadFailed() {
	}

	@Override
	public void onKeyLoaded(String userId) {
		connector.userId = userId;
		if (connector.wantsConnect) {
			connector.connect();
		}
	}

}
