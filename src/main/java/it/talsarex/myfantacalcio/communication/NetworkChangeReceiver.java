package it.talsarex.myfantacalcio.communication;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * This class is in charge of handling events broadcasted whenever
 * a user is connected or disconnected from the web.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Check if a user is currently connected to the web
        boolean myFantacalcioIsOnline = ConnectivityHelper.isOnline(context);

        // The literal is the receiver of equals, so a null action also passes the first test. Boot
        // broadcasts are excluded even when online.
        if (!"android.intent.action.BOOT_COMPLETED".equals(intent.getAction()) && myFantacalcioIsOnline) {
            // Nothing is done yet when the device comes online
        }
    }
}
