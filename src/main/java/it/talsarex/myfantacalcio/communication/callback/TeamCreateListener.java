/*
 * Callback passing a newly created team together with the action that created it.
 */
package it.talsarex.myfantacalcio.communication.callback;

import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.database.models.Team;

public interface TeamCreateListener {
	public void onTeamCreated(ActionType action, Team team);
}
