/*
 * Handles the formation button of TeamPlayersFragment. With no players loaded it shows a toast.
 * Otherwise it asks the hosting Activity, through the fragment's listener, to open the formation
 * for the loaded players and the team.
 */
package it.talsarex.myfantacalcio;

import android.view.View;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.ActionType;

class FormationClickListener implements View.OnClickListener {
    final TeamPlayersFragment fragment;

    FormationClickListener(TeamPlayersFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {

        // A null list and the empty list set when the view is created both mean there is nothing
        // to form.
        if (fragment.players == null ||
                fragment.players.size() < 1) {
            String noFormation = fragment.getActivity().
                    getResources().getString(R.string.formation_no_players_to_form_formation);
            android.widget.Toast.makeText(fragment.getActivity(), noFormation,
                    android.widget.Toast.LENGTH_LONG).show();
        }
        else {

            // players holds only the list loaded for the role chosen in the spinner.
            fragment.listener.onTeamGroupChanged(ActionType.GOTO_FORMATION, fragment.players, fragment.team);
        }
    }
}
