package it.talsarex.myfantacalcio.database.callbacks;

import android.support.v4.f.m;

/**
 * Same onLoaded signature as CompletionCallback, so implementing both yields one shared handler.
 */
public interface LoadCallback {

    void onFinished();

    void onLoaded(m result);

    void onFailed(String tag, Exception exception);
}
