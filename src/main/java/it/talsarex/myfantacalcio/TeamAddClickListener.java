package it.talsarex.myfantacalcio;

import android.view.View;

import it.talsarex.myfantacalcio.common.ActionType;

class TeamAddClickListener implements View.OnClickListener {
    final TeamFragment fragment;

    TeamAddClickListener(TeamFragment f) {
        fragment = f;
    }
    
    @Override
    public void onClick(View v) {
        // Handle clicks for fabAdd
        // ADD is sent with no team. listener is the reference set in TeamFragment.onAttach.
        fragment.listener.onTeamCreated(ActionType.ADD, null);
    }
}
