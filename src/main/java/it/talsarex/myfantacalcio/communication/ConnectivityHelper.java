/*
 * Static shortcut to the application's network check. It works from any context because it goes
 * through the application context, which must be a MyFantacalcioApplication.
 */
package it.talsarex.myfantacalcio.communication;

import android.content.Context;

import it.talsarex.myfantacalcio.common.MyFantacalcioApplication;

/**
 * Online means an active network that is connected, as the application checks it.
 */
public class ConnectivityHelper {

    public static boolean isOnline(Context context) {
        return ((MyFantacalcioApplication) context.getApplicationContext()).isNetworkAvailable(context);
    }
}
