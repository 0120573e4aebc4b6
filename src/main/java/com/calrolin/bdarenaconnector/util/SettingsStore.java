/*
 * Keeps one generated identifier in a private preferences file. start must run before getInstance
 * is non-null, and later start calls keep the first instance. requestKey always makes a fresh
 * random UUID and overwrites any stored one, so callers check getUserId first if the key must stay
 * the same.
 */
package com.calrolin.bdarenaconnector.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * What the connector keeps on the device: the device's key (the udid the game service knows it
 * by), made once and kept in the host app's preferences.
 */
public class SettingsStore {

    private static final String USER_ID = "user_id";
    private static SettingsStore instance;
    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getSharedPreferences("bdarenaconnector", Context.MODE_PRIVATE);
    }

    /** Opens the store in the host app's preferences; the connector calls it when it is set up. */
    public static void start(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context.getApplicationContext());
        }
    }

    public static SettingsStore getInstance() {
        return instance;
    }

    /** The device's key, or null until requestKey has made it. */
    public String getUserId() {
        return preferences.getString(USER_ID, null);
    }

    /** Makes the device's key, keeps it, and hands it to the listener. */
    public void requestKey(KeyLoadListener listener) {
        String userId = UUID.randomUUID().toString();
        // commit returns false when the write fails. The listener then gets onKeyLoadFailed, and
        // the new value is not reported.
        if (preferences.edit().putString(USER_ID, userId).commit()) {
            listener.onKeyLoaded(userId);
        } else {
            listener.onKeyLoadFailed();
        }
    }
}
