package it.talsarex.myfantacalcio.database.callbacks;

import java.util.List;

/**
 * onLoadFinished, onFinished3 and onFailed4 keep team-list load handling separate within a combined implementer.
 */
public interface ListDeleteCallback {

        void onLoadFinished();

        void onFinished3(List list);

        void onFailed4(String tag, Exception exception);
}
