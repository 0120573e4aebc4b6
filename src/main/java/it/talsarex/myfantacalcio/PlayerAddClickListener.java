package it.talsarex.myfantacalcio;

import android.view.View;

import it.talsarex.myfantacalcio.common.ActionType;
import it.talsarex.myfantacalcio.communication.callback.TeamGroupListener;

class PlayerAddClickListener implements View.OnClickListener {
    final TeamPlayersFragment fragment;

    PlayerAddClickListener(TeamPlayersFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // chiede all'Activity di aggiungere calciatori
        TeamGroupListener listener = fragment.listener;
        // Hands over the list loaded for the selected role, which may be the empty placeholder,
        // together with the team.
        listener.onTeamGroupChanged(ActionType.ADD, fragment.players, fragment.team);
    }
}
