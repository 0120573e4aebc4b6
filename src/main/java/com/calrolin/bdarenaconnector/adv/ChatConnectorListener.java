/*
 * Marker interface with no methods, used as ChatConnector's listener type.
 */
package com.calrolin.bdarenaconnector.adv;

public interface ChatConnectorListener {
}
