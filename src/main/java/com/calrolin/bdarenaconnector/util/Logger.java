/*
 * Writes a debug-level line to logcat only when the caller's flag is true.
 */
package com.calrolin.bdarenaconnector.util;

import android.util.Log;

/**
 * Debug log that each part of the connector switches with its own ArenaConfig flag.
 */
public class Logger {

    public static void log(String tag, String message, boolean enabled) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
