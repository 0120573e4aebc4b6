/*
 * Checks the form of AddTeamFragment and saves the team in the background. An empty name or a
 * missing module (null, or id below 1) only shows a toast. Otherwise it shows the progress spinner
 * and disables the save button. It then stores an UpdateTeamTask in the fragment's saveTeamTask
 * and runs it on the thread pool, with the fragment as its callback.
 */
package it.talsarex.myfantacalcio;

import android.os.AsyncTask;
import android.view.View;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.database.tasks.UpdateTeamTask;

/**
 * Salva la squadra: la inserisce
 * o, se esiste gia', la aggiorna.
 */
class SaveTeamClickListener implements View.OnClickListener {
    final AddTeamFragment fragment;

    SaveTeamClickListener(AddTeamFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {

        // The text is not trimmed, so only an empty field fails the name check.
        String teamName = fragment.teamNameField.getText().toString();

        // =================== check data sent by user ===================
        if (teamName.length()<1) {
            android.widget.Toast.makeText(fragment.getActivity(),
                    fragment.getActivity().getResources().getString(R.string.add_team_type_name_for_team),
                    android.widget.Toast.LENGTH_LONG).show();
        }
        else if (fragment.selectedModule == null ||
                fragment.selectedModule.getModuleId() < 1) {
            android.widget.Toast.makeText(fragment.getActivity(),
                    fragment.getActivity().getResources().getString(R.string.add_team_select_module),
                    android.widget.Toast.LENGTH_LONG).show();
        }
        else {
            if (fragment.progressView.getVisibility() == View.INVISIBLE)
            {
                // progressShown is set only when this click made the spinner visible.
                fragment.progressView.setVisibility(View.VISIBLE);
                fragment.progressView.setIndeterminate(true);
                fragment.progressView.startAnimation();
                // registra progress busy
                fragment.progressShown = true;
            }

            // disattiva save team
            fragment.disableSaveButton();

            // A team with id 1 or more is already stored and is updated with the new name and
            // module. For example, id 5 goes to UPDATE, while a null team or id 0 goes to INSERT.
            if (fragment.team != null && fragment.team.getTeamId() >= 1) {
                fragment.saveTeamTask = new UpdateTeamTask(
                        fragment.getActivity() , OperationType.UPDATE , fragment.team, teamName, fragment.selectedModule, fragment);

                fragment.saveTeamTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
            else { //add

                // An insert passes no team object, only the typed name and the chosen module.
                fragment.saveTeamTask = new UpdateTeamTask(
                        fragment.getActivity() , OperationType.INSERT , null, teamName, fragment.selectedModule, fragment);

                fragment.saveTeamTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

    }
}
