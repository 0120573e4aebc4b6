package com.calrolin.bdarenaconnector.adv;

/**
 * Keeps a reference to the connector. It overrides no ChatConnectorListener method here.
 */
class ManagerCallbackAdapter implements ChatConnectorListener {

    final ArenaConnector manager;

    ManagerCallbackAdapter(ArenaConnector manager) {
        this.manager = manager;
    }
}
