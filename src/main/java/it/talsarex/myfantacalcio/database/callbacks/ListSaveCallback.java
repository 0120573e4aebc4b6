package it.talsarex.myfantacalcio.database.callbacks;

import java.util.List;

/**
 * onFinished collides with ListUpdateCallback's, while onFailed3 stays distinct.
 */
public interface ListSaveCallback {

        void onFailed3(String tag, Exception exception);

        void onFinished();

        void onSaved(List list);
}
