/*
 * Receives a loaded Pair result, a tagged failure, or a cancellation notice.
 */
package it.talsarex.myfantacalcio.database.callbacks;

import android.support.v4.util.Pair;

public interface LoadCallback {

    void onCancelled();

    void onLoaded(Pair result);

    void onFailed(String tag, Exception exception);
}
