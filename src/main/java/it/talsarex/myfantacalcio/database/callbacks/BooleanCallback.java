/*
 * Callback receiving a Boolean result, a tagged failure, and a finished notice.
 */
package it.talsarex.myfantacalcio.database.callbacks;

public interface BooleanCallback {

        void onResult(Boolean result);

        void onFailed(String tag, Exception exception);

        void onFinished();
}
