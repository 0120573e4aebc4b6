package it.talsarex.myfantacalcio.database.callbacks;

import java.util.List;

/**
 * onFinished collides with ListUpdateCallback's, while onSearchFailed stays distinct.
 */
public interface ListSaveCallback {

        void onSearchFailed(String tag, Exception exception);

        void onFinished();

        void onSaved(List list);
}
