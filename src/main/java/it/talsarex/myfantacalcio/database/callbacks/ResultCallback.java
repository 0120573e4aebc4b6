/*
 * Receives a Pair result, a tagged failure, and a finished notice.
 */
package it.talsarex.myfantacalcio.database.callbacks;

import android.support.v4.util.Pair;

public interface ResultCallback {

        void onFinished();

        void onResult(Pair result);

        void onFailed(String tag, Exception exception);
}
