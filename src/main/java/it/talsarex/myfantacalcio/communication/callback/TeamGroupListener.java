package it.talsarex.myfantacalcio.communication.callback;

import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.database.models.Team;

import java.util.List;

public interface TeamGroupListener {
	/**
	 * players is a raw List of the team's Player rows; team is passed separately from it.
	 */
	public void onTeamGroupChanged(ActionType action, List players, Team team);
}
