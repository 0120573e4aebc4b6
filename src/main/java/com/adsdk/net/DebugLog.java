/*
 * Writes each message to logcat and then tries to copy it to a networked console. The console's
 * on/off flag and host:port come from another installed package's shared preferences. If the flag
 * is on and the address is usable, one tab-separated, timestamped line is sent over a short-lived
 * socket. Each level has its own one-character tag, and errors in the sending step are ignored.
 */
package com.adsdk.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ads.player.AdController2;

import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implementation of a simple logging API. Debugging messages will also be sent over
 * network (if the debug application is installed and active).
 */
public final class DebugLog {

	private static String format(String tag, String msg) {
		// The time uses a 12-hour clock with no AM/PM marker, as in 02:05:09.123.
		SimpleDateFormat fmt = new SimpleDateFormat("hh:mm:ss.SSS");
		String timestamp = fmt.format(new Date());
		return tag + "\t" + timestamp + "\t" + msg + "\r\n";
	}

	/**
	 * output a verbose message to logcat.
	 */
	public static void verbose(String msg) {
		Log.v("OIS Android", msg);
		send("0", msg);
	}

	/**
	 * output a debug message to logcat.
	 */
	public static void debug(String msg) {
		Log.d("OIS Android", msg);
		send("1", msg);
	}

	private static void send(String tag, String msg) {
		Context remoteCtx = null;
		Socket socket = null;
		DataOutputStream out = null;

		// find remote package..
		try {
			// The debug package is looked up again on every call. When it is not installed, the
			// message goes to logcat only.
			remoteCtx = AdController2.getAppContext().createPackageContext(
					"com.example.sdkdebug", Context.CONTEXT_IGNORE_SECURITY);
		} catch (PackageManager.NameNotFoundException e) {
			remoteCtx = null;
		}

		if (remoteCtx == null) {
			return;
		}

		final SharedPreferences prefs = remoteCtx.getSharedPreferences(
				"SDKdebugSettings", Context.MODE_PRIVATE);

		boolean active = prefs.getBoolean("active", false);
		String cons = prefs.getString("console", "");

		// check if remote is active
		if (!active || cons.indexOf(":") <= 0) {
			return;
		}

		// if all checks are ok: send to networked-logcat.
		try {
			// Only the first two colon-separated parts are used. A non-numeric port throws here
			// and the message is dropped.
			String ip = cons.split(":")[0];
			int port = Integer.parseInt(cons.split(":")[1]);

			socket = new Socket();
			// connect with 100ms timeout.
			socket.connect(new InetSocketAddress(ip, port), 100);
			out = new DataOutputStream(socket.getOutputStream());

			// writeUTF puts a two-byte length before the modified UTF-8 text.
			out.writeUTF(format(tag, msg));
		} catch (Exception e) {
			// sending is best effort only
		} finally {
			if (socket != null) {
				try {
					socket.close();
				} catch (Exception e) {
				}
			}
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * output a info message to logcat.
	 */
	public static void info(String msg) {
		Log.i("OIS Android", msg);
		send("2", msg);
	}

	/**
	 * output a warning to logcat
	 */
	public static void warn(String msg) {
		Log.w("OIS Android", msg);
		send("3", msg);
	}

}
