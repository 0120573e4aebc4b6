/*
 * Deletes the players selected by long press in TeamPlayersFragment. Without a selection it shows
 * a hint. Otherwise it shows the progress spinner, disables the fragment's buttons and runs an
 * UpdateTeamPlayersTask on the thread pool. The fragment is the task's callback and later restores
 * the spinner and the buttons.
 */
package it.talsarex.myfantacalcio;

import android.os.AsyncTask;
import android.view.View;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.database.tasks.UpdateTeamPlayersTask;

class PlayerDeleteClickListener implements View.OnClickListener {
    final TeamPlayersFragment fragment;

    PlayerDeleteClickListener(TeamPlayersFragment f) {
        fragment = f;
    }

    /*
        Cancella i calciatori selezionati
     */
    @Override
    public void onClick(View v) {

        // The selection is emptied after every player reload, so long presses must follow the last
        // load.
        if (fragment.selectedPlayers == null ||
                fragment.selectedPlayers.size() < 1) {
            String noDelete = fragment.getActivity().
                    getResources().getString(R.string.press_long_to_select_players);
            android.widget.Toast.makeText(fragment.getActivity(), noDelete,
                    android.widget.Toast.LENGTH_LONG).show();
        }
        else {
            // lancia il task che cancella i calciatori selezionati;
            // il Fragment riceve l'esito al termine del task
            if (fragment.progressView.getVisibility() == View.INVISIBLE)
            {
                // progressBusy is set only when this click made the spinner visible. The
                // fragment's onLoaded, onFailed and onCancelled hide it only when the flag is
                // true.
                fragment.progressView.setVisibility(View.VISIBLE);
                fragment.progressView.setIndeterminate(true);
                fragment.progressView.startAnimation();
                // registra progress busy
                fragment.progressBusy = true;
            }

            // disattiva i bottoni
            fragment.disableButtons();

            // A delete passes only the selection; the other two arguments stay null. On success,
            // onLoaded removes this same selectedPlayers list from the adapter and subtracts its
            // size from the count.
            UpdateTeamPlayersTask task = new UpdateTeamPlayersTask(
                    fragment.getActivity() , OperationType.DELETE ,
                    null, null, fragment.selectedPlayers, fragment);

            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
