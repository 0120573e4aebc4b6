/*
 * Reacts to a role choice in the spinner by storing it in the fragment's selectedRole and
 * rerunning the search with the spinner shown.
 */
package it.talsarex.myfantacalcio;

import android.view.View;
import android.widget.AdapterView;

import it.talsarex.myfantacalcio.common.PlayerRole;

class PlayersRoleSelectedListener implements AdapterView.OnItemSelectedListener {

    final PlayersFragment playersFragment;

    PlayersRoleSelectedListener(PlayersFragment fragment){
        playersFragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> av, View v, int position, long id) {
        String role = av.getItemAtPosition(position).toString();
        if(role != null && role.length()>0){
            playersFragment.selectedRole = PlayerRole.valueOf(role);
        }
        // Null or empty search text runs an unfiltered search. Otherwise the typed text is kept as
        // the filter, so a role change keeps the current filter.
        if(playersFragment.searchField.getText() !=null && playersFragment.searchField.getText().length()>0){
            playersFragment.searchPlayers(playersFragment.searchField.getText().toString(), false);
        }else{
            playersFragment.searchPlayers(null, false);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> av) {

    }
}
