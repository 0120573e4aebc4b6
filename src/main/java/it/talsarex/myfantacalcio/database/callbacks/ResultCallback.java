package it.talsarex.myfantacalcio.database.callbacks;

import android.support.v4.f.m;

/**
 * Implementing this with BooleanCallback merges onFailed and onFinished into single shared
 * methods.
 */
public interface ResultCallback {

        void onFinished();

        void onResult(m result);

        void onFailed(String tag, Exception exception);
}
