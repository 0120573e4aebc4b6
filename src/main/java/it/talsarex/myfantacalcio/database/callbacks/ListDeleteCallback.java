package it.talsarex.myfantacalcio.database.callbacks;

import java.util.List;

/**
 * The team list that GetTeamsTask loads, its failure, or its cancellation.
 */
public interface ListDeleteCallback {

        void onTeamsLoadCancelled();

        void onTeamsLoaded(List list);

        void onTeamsLoadFailed(String tag, Exception exception);
}
