/*
 * Handles the edit button of TeamFragment. With no stored team selected it shows the long-press
 * hint. Otherwise it sends the selected team to the hosting Activity for editing.
 */
package it.talsarex.myfantacalcio;

import android.view.View;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.ActionType;

class TeamEditClickListener implements View.OnClickListener {
    final TeamFragment fragment;

    TeamEditClickListener(TeamFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Handle clicks for fabEdit
        if (fragment.selectedTeam == null ||
                fragment.selectedTeam.getTeamId() < 1) {
            // selectedTeam becomes null after a deselect or a delete, and an id below 1 is treated
            // as no team.
            String noEdit = fragment.getActivity().
                    getResources().getString(R.string.press_long_to_select_team);
            android.widget.Toast.makeText(fragment.getActivity(), noEdit,
                    android.widget.Toast.LENGTH_LONG).show();
        }
        else {
            fragment.listener.onTeamCreated(ActionType.EDIT, fragment.selectedTeam);
        }
    }
}
