/*
 * Runs a player search when the search field's editor action fires, with the field's text as the
 * filter.
 */
package it.talsarex.myfantacalcio;

import android.view.KeyEvent;
import android.widget.TextView;

class PlayersSearchEditorListener implements TextView.OnEditorActionListener {
    final PlayersFragment  playersFragment;

    PlayersSearchEditorListener(PlayersFragment fragment){
        playersFragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        String filter = v.getText().toString();
        // A null event comes from an IME action such as the keyboard's search key. A key event
        // with Shift held returns false, so the field handles it as usual.
        if(event != null){
            if(event.isShiftPressed()){
                //Con SHIFT non effettuo la ricerca e lascio passare l'evento
                handled = false;
            }else{
                //Effettuo la ricerca
                playersFragment.searchPlayers(filter, false);
                handled = true;
            }
        }else{
            //Effettuo la ricerca
            playersFragment.searchPlayers(filter, false);
            handled = true;
        }
        return handled;
    }
}
