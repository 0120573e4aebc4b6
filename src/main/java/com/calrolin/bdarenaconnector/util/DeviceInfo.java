/*
 * Static helpers with no state of their own. They cover platform facts read fresh on each call,
 * screen unit conversions, the calendar year, an email check, and a font loader that writes into
 * the cache folder.
 */
package com.calrolin.bdarenaconnector.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.util.Patterns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * What the connector tells the game service about the device and the host app.
 */
public class DeviceInfo {

    /** The device's key from SettingsStore. */
    public static String getUdid() {
        return SettingsStore.getInstance().getUserId();
    }

    public static int getOsVersion() {
        // The API level as an int, e.g. 19 for Android 4.4.
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAppVersion(Context context) {
        try {
            // Flags 0 is enough, because only the basic package info is needed for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to "" so callers always get a string instead of an exception.
            return "";
        }
    }

    public static String getAppIdentifier(Context context) {
        return context.getPackageName();
    }

    /**
     * A typeface from a font file among the host app's raw resources; null when the resource id is
     * 0 or the font cannot be read. Typeface reads fonts from files, so it is copied to the cache
     * folder first.
     */
    public static Typeface loadTypeface(Context context, int rawResId) {
        if (rawResId == 0) {
            return null;
        }
        // One file per resource id, overwritten on each call, so every load copies the font again.
        File file = new File(context.getCacheDir(), "font_" + rawResId);
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                FileUtils.copy(context.getResources().openRawResource(rawResId), out);
            } finally {
                // Closed in finally, so a failed copy still releases the output file.
                out.close();
            }
        } catch (IOException e) {
            // Any read or write failure gives null instead of a typeface.
            return null;
        }
        return Typeface.createFromFile(file);
    }

    /** Density-independent pixels to screen pixels, e.g. 40dp is 80px at density 2. */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Screen pixels to density-independent pixels. */
    public static float pxToDp(float px, Context context) {
        // Example: 90px is 60dp at density 1.5.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getCurrentYear() {
        // Follows the device clock in the default time zone.
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static boolean isValidEmail(String email) {
        // Null is rejected up front because the matcher cannot take it. The check uses the
        // platform's EMAIL_ADDRESS pattern.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean hasHoneycombMR1() {
        // True on API level 12 or higher.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }
}
