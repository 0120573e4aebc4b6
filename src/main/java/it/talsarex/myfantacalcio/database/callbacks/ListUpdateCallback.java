package it.talsarex.myfantacalcio.database.callbacks;

import java.util.List;

/**
 * The players of a team that GetTeamPlayersTask loads, its cancellation (onFinished) or its failure.
 */
public interface ListUpdateCallback {

        void onFinished();

        void onTeamPlayersLoaded(List list);

        void onTeamPlayersLoadFailed(String tag, Exception exception);
}
