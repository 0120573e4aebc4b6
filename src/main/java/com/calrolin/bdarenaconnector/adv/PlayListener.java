package com.calrolin.bdarenaconnector.adv;

/**
 * Defines the interface that the Arena Play client must implement to get the output of server request.
 *
 *@see PlayConnector
 *@hide
 */
public interface PlayListener {
	 

}
