package it.talsarex.myfantacalcio.communication.callback;

import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.database.models.Team;

import java.util.List;

public interface TeamGroupListener {
	/**
	 * selectedMyTeams is a raw List; excludeTeam is passed separately from it.
	 */
	public void onTeamGroupChanged(ActionType action, List selectedMyTeams, Team excludeTeam);
}
