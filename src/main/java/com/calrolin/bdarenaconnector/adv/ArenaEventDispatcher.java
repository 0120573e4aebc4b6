/*
 * Result callback for the achievement reporter that moves each error or result list onto the main
 * thread by posting a SingleEventTask or ListEventTask to the connector's handler.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.error.ArenaError;

import java.util.List;

class ArenaEventDispatcher implements ResultListener {

	final ArenaConnector connector;

	ArenaEventDispatcher(ArenaConnector connector) {
		this.connector = connector;
	}

	@Override
	public void onError(ArenaError event) {
		this.connector.mainHandler.post(new SingleEventTask(this, event));
	}

	@Override
	public void onResults(List items) {
		this.connector.mainHandler.post(new ListEventTask(this, items));
	}
}
