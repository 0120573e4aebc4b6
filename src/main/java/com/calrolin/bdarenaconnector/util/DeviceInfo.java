package com.calrolin.bdarenaconnector.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * What the connector tells the game service about the device and the host app.
 */
public class DeviceInfo {

    /** The device's key from SettingsStore. */
    public static String getUdid() {
        return SettingsStore.getInstance().getUserId();
    }

    public static int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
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
        File file = new File(context.getCacheDir(), "font_" + rawResId);
        try (InputStream in = context.getResources().openRawResource(rawResId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            return null;
        }
        return Typeface.createFromFile(file);
    }
}
