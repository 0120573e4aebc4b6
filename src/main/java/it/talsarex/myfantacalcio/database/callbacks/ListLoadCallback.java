package it.talsarex.myfantacalcio.database.callbacks;

import java.util.List;

/**
 * The suffixed names onFinished2 and onFailed2 keep these handlers apart from other callbacks'
 * handlers.
 */
public interface ListLoadCallback {

        void onFinished2();

        void onFailed2(String tag, Exception exception);

        void onLoaded(List list);
}
