package it.talsarex.myfantacalcio.database.callbacks;

import android.support.v4.util.Pair;

/**
 * Shares LoadCallback's onLoaded and onFailed, so a class implementing both handles those once.
 */
public interface CompletionCallback {

    void onLoaded(Pair result);

    void onFinished();

    void onFailed(String tag, Exception exception);
}
