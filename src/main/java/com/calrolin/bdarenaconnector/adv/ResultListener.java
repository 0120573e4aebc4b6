package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.error.ArenaError;

import java.util.List;

/**
 * Defines the output interface of a results request.
 *
 */
public interface ResultListener {
	
	/** Called when the server sends a list of results. */
    void onResults(List results);
    
    /** Called when the server was unable to send the results. */
    void onError(ArenaError error);

}
