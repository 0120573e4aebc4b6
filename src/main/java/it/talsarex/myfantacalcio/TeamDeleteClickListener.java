package it.talsarex.myfantacalcio;

import android.os.AsyncTask;
import android.view.View;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.database.tasks.UpdateTeamTask;

class TeamDeleteClickListener implements View.OnClickListener {
    final TeamFragment fragment;

    TeamDeleteClickListener(TeamFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        // Handle clicks for fabDelete
        if (fragment.selectedTeam == null ||
                fragment.selectedTeam.getTeamId() < 1) {
            String noDelete = fragment.getActivity().
                    getResources().getString(R.string.press_long_to_select_team);
            android.widget.Toast.makeText(fragment.getActivity(), noDelete,
                    android.widget.Toast.LENGTH_LONG).show();
        }
        else {
            // lancia il task che cancella la squadra selezionata;
            // il Fragment riceve l'esito al termine del task
            if (fragment.progressView.getVisibility() == View.INVISIBLE)
            {
                // The spinner is shown, and progressBusy set, only if the spinner was hidden. The
                // fragment's result callbacks therefore hide only a spinner started here.
                fragment.progressView.setVisibility(View.VISIBLE);
                fragment.progressView.setIndeterminate(true);
                fragment.progressView.startAnimation();
                // registra progress busy
                fragment.progressBusy = true;
            }

            // disattiva add e delete
            fragment.fabAdd.setEnabled(false);
            // Edit stays enabled during the delete. The fragment's result callbacks re-enable add
            // and delete.
            fragment.fabDelete.setEnabled(false);

            // Only the team is passed for a delete. The fragment receives the outcome through
            // onLoaded with a result, onFailed, or onFinished when cancelled.
            UpdateTeamTask task = new UpdateTeamTask(
                    fragment.getActivity() , OperationType.DELETE ,
                    fragment.selectedTeam, null, null, fragment);

            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }
}
