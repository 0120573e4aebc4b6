/*
 * An empty holder with a protected constructor, so it is created only within this package, as
 * ArenaConnector does.
 */
package com.calrolin.bdarenaconnector;

public class ConnectorState {

    protected ConnectorState() {
    }

}
