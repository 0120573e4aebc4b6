/*
 * Collects device and network details at construction into static fields, which the static getters
 * serve to every caller. Each new instance overwrites all the values, so the latest Context wins.
 * Before the first construction, every non-constant getter returns "". A missing service or
 * identifier falls back to "" rather than null.
 */
package com.ads.player;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * The device's details for the URL macros and the User-Agent, read once when the controller is
 * made. A detail the app may not read (no permission, no location) stays empty.
 */
public class DeviceInfo {
	/**
	 * Static fields, shared by all callers rather than kept per instance.
	 */
	private static String appName = "", osVersion = "", screenResolution = "", carrier = "";
	private static String connectionType = "", orientation = "", androidId = "", imei = "";

	public DeviceInfo(Context context) {
		// String.valueOf turns the loaded CharSequence label into a String.
		appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
		osVersion = Build.VERSION.RELEASE;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Pixel size as width x height in the orientation at construction time, for example
		// "1080x2340".
		screenResolution = metrics.widthPixels + "x" + metrics.heightPixels;
		orientation = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
				? "landscape" : "portrait";
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Without a telephony service, or without an operator name, the carrier stays "".
		carrier = telephony != null && telephony.getNetworkOperatorName() != null ? telephony.getNetworkOperatorName() : "";
		// getDeviceId throws SecurityException when the app lacks the phone-state permission. That
		// case, like a null result, leaves imei as "".
		try {
			imei = telephony != null && telephony.getDeviceId() != null ? telephony.getDeviceId() : "";
		} catch (SecurityException e) {
			imei = "";
		}
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
		// No active network, or one that is not connected, gives "none". Any connected type other
		// than Wi-Fi, for example Ethernet, counts as "mobile".
		connectionType = network == null || !network.isConnected() ? "none"
				: network.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		androidId = id != null ? id : "";
	}

	public static String getAppName() { return appName; }
	public static String getOs() { return "Android"; }
	public static String getOsVersion() { return osVersion; }
	public static String getScreenResolution() { return screenResolution; }
	public static String getCarrier() { return carrier; }
	public static String getConnectionType() { return connectionType; }
	public static String getOrientation() { return orientation; }
	/**
	 * Location is never read, so both coordinates are always "".
	 */
	public static String getLatitude() { return ""; }
	public static String getLongitude() { return ""; }
	public static String getAndroidId() { return androidId; }
	public static String getImei() { return imei; }
	// the MAC address is not given to apps (Android 6 and later)
	public static String getMacId() { return ""; }
	public static String getCustomId() { return ""; }
}
