/*
 * Callback telling the listener that data for an action is ready.
 */
package it.talsarex.myfantacalcio.communication.callback;

import it.talsarex.myfantacalcio.common.ActionType;

public interface DataListener {
	public void onDataReady(ActionType action);
}
