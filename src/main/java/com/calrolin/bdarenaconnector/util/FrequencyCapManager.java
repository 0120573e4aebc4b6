/*
 * Counts ad views per slot per local calendar day in SharedPreferences, and answers whether a slot
 * is under the daily limit and how long until it reopens. start must run before getInstance
 * returns anything but null. Each call to start replaces the instance, so the latest apiKey
 * decides which preferences file is used.
 */
package com.calrolin.bdarenaconnector.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * Client-side ad caps kept on the device: each slot (a banner format, or a clip's label) is shown
 * at most DAILY_CAP times a day. The counts are kept per application key in the host app's
 * preferences.
 */
public class FrequencyCapManager {

    /**
     * isAllowed holds while the count is 0 to 4, so the fifth recordView closes the slot for the
     * rest of the day.
     */
    static final int DAILY_CAP = 5;
    private static FrequencyCapManager instance;
    private final SharedPreferences counts;

    private FrequencyCapManager(String apiKey, Context context) {
        counts = context.getSharedPreferences("bdarenaconnector_caps_" + apiKey, Context.MODE_PRIVATE);
    }

    public static void start(String apiKey, Context context) {
        instance = new FrequencyCapManager(apiKey, context.getApplicationContext());
    }

    public static FrequencyCapManager getInstance() {
        return instance;
    }

    /** Whether the slot may show one more ad today. */
    public boolean isAllowed(String slot) {
        return viewsToday(slot) < DAILY_CAP;
    }

    public void recordView(String slot) {
        // commit writes synchronously before returning. The new count is today's count plus one,
        // so a slot with no entry starts at 1.
        counts.edit().putInt(key(slot), viewsToday(slot) + 1).commit();
    }

    /** Seconds until a capped slot may show ads again (the next day), or -1 while it is not capped. */
    public int getRemainingSeconds(String slot) {
        if (isAllowed(slot)) {
            return -1;
        }
        // Example: at 22:30:15 the target is 00:00:00 the next day, so the result is 5385 seconds.
        Calendar midnight = Calendar.getInstance();
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        return (int) ((midnight.getTimeInMillis() - System.currentTimeMillis()) / 1000);
    }

    private int viewsToday(String slot) {
        return counts.getInt(key(slot), 0);
    }

    /** A slot's count for today: the day is part of the key, so each day starts at 0. */
    private static String key(String slot) {
        Calendar today = Calendar.getInstance();
        // The key changes when the device's local day changes. Earlier days' keys stay in the file
        // but are no longer read.
        return slot + "_" + today.get(Calendar.YEAR) + "_" + today.get(Calendar.DAY_OF_YEAR);
    }
}
