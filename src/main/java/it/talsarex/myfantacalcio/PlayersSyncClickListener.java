/*
 * Handles the select button. With at least one selected player, it shows the spinner, blocks
 * refresh and further saves, and starts an UpdateTeamPlayersTask in SYNC mode for the fragment's
 * team. With no player selected, it only shows press_long_to_select_players.
 */
package it.talsarex.myfantacalcio;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import it.myfantacalcio.R;
import it.talsarex.myfantacalcio.common.OperationType;
import it.talsarex.myfantacalcio.database.tasks.UpdateTeamPlayersTask;

class PlayersSyncClickListener implements View.OnClickListener {

    final PlayersFragment playersFragment;

    PlayersSyncClickListener(PlayersFragment fragment){
        playersFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(playersFragment.selectedPlayers != null && playersFragment.selectedPlayers.size()>=1){
            //Show progress bar
            if(playersFragment.progressView.getVisibility() ==View.INVISIBLE){
                playersFragment.progressView.setVisibility(View.VISIBLE);
                playersFragment.progressView.setIndeterminate(true);
                playersFragment.progressView.startAnimation();
                playersFragment.progressShown = true;
            }
            playersFragment.disableRefresh();
            playersFragment.disableSelectButton();
            // Passes the fragment as the callback, so the result reaches its save handlers, which
            // re-enable the select button.
            playersFragment.syncTask = new UpdateTeamPlayersTask(playersFragment.getActivity(),
                    OperationType.SYNC, playersFragment.team, playersFragment.selectedPlayers,
                    null, playersFragment);
            playersFragment.syncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }else{
            String operationFailedMsg = playersFragment.getActivity().getResources().getString(
                    R.string.press_long_to_select_players);
            Toast.makeText(playersFragment.getActivity(), operationFailedMsg, Toast.LENGTH_LONG).show();
        }
    }
}
