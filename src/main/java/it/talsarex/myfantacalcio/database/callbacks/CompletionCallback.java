package it.talsarex.myfantacalcio.database.callbacks;

import android.support.v4.f.m;

/**
 * Declares exactly LoadCallback's three methods, so a class implementing both handles each once.
 */
public interface CompletionCallback {

    void onLoaded(m result);

    void onFinished();

    void onFailed(String tag, Exception exception);
}
