package it.talsarex.myfantacalcio;

import android.view.View;

import it.talsarex.myfantacalcio.common.ActionType;

class PlayerAddClickListener implements View.OnClickListener {
    final TeamPlayersFragment fragment;

    PlayerAddClickListener(TeamPlayersFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // chiede all'Activity di aggiungere calciatori
        // Hands over the list loaded for the selected role, which may be the empty placeholder,
        // together with the team.
        fragment.listener.onTeamGroupChanged(ActionType.ADD, fragment.players, fragment.team);
    }
}
