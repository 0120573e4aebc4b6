package it.talsarex.myfantacalcio.database.callbacks;

import java.util.List;

/**
 * onFinished matches ListSaveCallback's signature, so one implementer cannot tell the two apart.
 */
public interface ListUpdateCallback {

        void onFinished();

        void onUpdated(List list);

        void onFailed5(String tag, Exception exception);
}
