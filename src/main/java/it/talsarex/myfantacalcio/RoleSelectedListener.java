package it.talsarex.myfantacalcio;

import android.view.View;
import android.widget.AdapterView;

import it.talsarex.myfantacalcio.common.PlayerRole;

/**
 * Handler della selezione del ruolo
 * nel drop-down menu dei ruoli.
 *
 * Memorizza il ruolo scelto e ricarica i calciatori.
 */
class RoleSelectedListener implements AdapterView.OnItemSelectedListener {
    final TeamPlayersFragment fragment;

    RoleSelectedListener(TeamPlayersFragment f) {
        fragment = f;
    }

    @Override
    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
        // currentRole changes only for a non-empty name, but the reload below runs either way and
        // reads the spinner itself. valueOf needs the exact constant name.
        String role = parentView.getItemAtPosition(position).toString();
        if (role != null && role.length()>0)
            fragment.currentRole = PlayerRole.valueOf(role);

        fragment.loadPlayers();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }

}
