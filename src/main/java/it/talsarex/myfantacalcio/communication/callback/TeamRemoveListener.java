/*
 * Callback passing a removed team together with the action under which it was removed.
 */
package it.talsarex.myfantacalcio.communication.callback;

import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.database.models.Team;

public interface TeamRemoveListener {
	public void onTeamRemoved(ActionType action, Team team);
}
