/*
 * Ties one ChatConnectorListener to the ArenaConnector given at construction and stores nothing
 * else, so each instance serves exactly one connector.
 */
package com.calrolin.bdarenaconnector.adv;

/**
 * Keeps a reference to the connector. It overrides no ChatConnectorListener method here.
 */
class ChatConnectorCallback implements ChatConnectorListener {

    final ArenaConnector manager;

    ChatConnectorCallback(ArenaConnector manager) {
        this.manager = manager;
    }
}
