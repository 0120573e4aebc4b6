/*
 * A PlayListener bound to one ArenaConnector through the package-visible client field.
 * Constructing it has no other effect.
 */
package com.calrolin.bdarenaconnector.adv;

/**
 * PlayListener implementation bound to an ArenaConnector
 */
class PlayConnectorCallback implements PlayListener {
	/**
	 * This class only holds the connector and overrides no callbacks here.
	 */
	final ArenaConnector client;

	/**
	 * @param client The outer class.
	 * @purpose Binds this PlayListener to an ArenaConnector.
	 */
	PlayConnectorCallback(ArenaConnector client) {
		this.client = client;
	}
}
