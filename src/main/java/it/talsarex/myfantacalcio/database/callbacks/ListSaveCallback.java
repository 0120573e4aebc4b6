package it.talsarex.myfantacalcio.database.callbacks;

import java.util.List;

/**
 * The players that a PlayersLoadTask search finds, its failure, or its cancellation (onFinished).
 */
public interface ListSaveCallback {

        void onSearchFailed(String tag, Exception exception);

        void onFinished();

        void onPlayersFound(List list);
}
