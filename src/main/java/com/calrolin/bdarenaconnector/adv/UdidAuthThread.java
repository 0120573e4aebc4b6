/*
 * Builds an auth_player request from the device UDID, OS, model and app details and passes it to
 * the owning SessionManager's authenticate on this background thread. Before building the request,
 * run marks the owner as authenticating and clears its pending UDID flag.
 */
package com.calrolin.bdarenaconnector.adv;

import android.content.Context;
import android.util.Log;

import com.calrolin.bdarenaconnector.util.Base64Codec;
import com.calrolin.bdarenaconnector.util.DeviceInfo;
import com.calrolin.bdarenaconnector.util.FormParams;

/**
 * Background thread authorizing the player with the device UDID
 */
class UdidAuthThread extends Thread {
    private Context context;
    final SessionManager owner;

    /**
     * @purpose Thread that executes UDID authorisation.
     * @param owner  The outer class.
     * @param context  The UI context.
     */
    public UdidAuthThread( SessionManager owner , Context context ) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {

        Log.d("GateConnector", "AuthWithUDID is running");
        // These flags are set first, so the owner shows authentication in progress while the
        // request is built and sent.
        owner. authenticating = true;
        owner.  pendingUdid = false;

        // Use the udid to authenticate the session
        String environment = ArenaConfig.isLoggingEnabled() ? "sandbox" : "live";
        FormParams request = new FormParams();
        request.put("method" , "auth_player" );

        FormParams params = new FormParams();
        // The UDID goes as plain text, while system name, OS version and model are Base64-encoded.
        params.put( "udid"  , DeviceInfo.getUdid() );
        params.put("device_system_name", Base64Codec.encode("Android".getBytes()));
        // The OS version goes through Integer to become decimal text before encoding.
        params.put("device_system_version", Base64Codec.encode(Integer.valueOf(DeviceInfo.getOsVersion()).toString().getBytes()));
        params.put("device_model", Base64Codec.encode(DeviceInfo.getDeviceModel().getBytes()));
        params.put("app_key", ArenaConnector.getInstance().getApiKey());
        params.put( "environment"  , environment );
        params.put( "app_version"  , DeviceInfo.getAppVersion(context) );
        params.put( "app_identifier"  , DeviceInfo.getAppIdentifier(context) );

        params.put("sdk_version", "2.8.2");

        request.put("params", params);
        owner.  authenticate( context, request );
    }

}
