package it.talsarex.myfantacalcio.database.callbacks;

import java.util.List;

/**
 * The names onLoadCancelled and onLoadFailed keep these handlers apart from other callbacks'
 * handlers.
 */
public interface ListLoadCallback {

        void onLoadCancelled();

        void onLoadFailed(String tag, Exception exception);

        void onLoaded(List list);
}
