/*
 * Callback passing a selected team together with the action of that selection.
 */
package it.talsarex.myfantacalcio.communication.callback;

import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.database.models.Team;

public interface TeamSelectListener {
	public void onTeamSelected(ActionType action, Team team);
}
