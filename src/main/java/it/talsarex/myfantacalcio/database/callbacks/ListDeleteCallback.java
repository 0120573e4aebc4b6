package it.talsarex.myfantacalcio.database.callbacks;

import java.util.List;

/**
 * onFinished3 and onFailed4 keep delete handling separate within a combined implementer.
 */
public interface ListDeleteCallback {

        void onFinished3();

        void onDeleted(List list);

        void onFailed4(String tag, Exception exception);
}
