/*
 * Application object that holds state for the whole process: Roboto typefaces loaded once at
 * startup, a cache of analytics trackers keyed by tracker type, an online flag, and the last sync
 * date and time. onCreate creates the tracker map and loads the fonts, so until it runs the
 * typeface getters return null and getTracker returns null. Trackers are handed out only when Play
 * services report success, and any failure gives null rather than an exception.
 */
package it.talsarex.myfantacalcio.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;

import java.util.Date;
import java.util.HashMap;

public class MyFantacalcioApplication extends Application {

    /**
     * Cache filled lazily by getTracker, holding at most one tracker per TrackerType.
     */
    HashMap<TrackerType, Tracker> trackers = null;
    private Date lastSyncDate;
    private Typeface boldTypeface = null;
    private Typeface regularTypeface = null;
    private Typeface mediumTypeface = null;
    private boolean online = false;
    /**
     * Static, unlike lastSyncDate, so every instance of this class in the process shares the last
     * sync time.
     */
    private static long lastSyncTime;

    // Application lifecycle
    @Override
    public void onCreate() {
        super.onCreate();
        trackers = new HashMap<TrackerType, Tracker>();
        // Asks FontOverride to map the SERIF default to the Roboto Regular asset before the
        // explicit typefaces are loaded.
        FontOverride.setDefaultFont(getApplicationContext(), "SERIF", "fonts/Roboto-Regular.ttf");
        boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
        mediumTypeface = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // Private useful methods
    /**
     * Returns whether Google Play services are available.
     */
    private boolean isPlayServicesAvailable() {
        // Query for the app's current play services availability status.
        try {
            // Any status other than SUCCESS counts as unavailable, including ones the user could
            // resolve. An exception thrown by the check also gives false.
            int status = com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);

            if (status == ConnectionResult.SUCCESS) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }
    // Public useful methods
    public Typeface getRegularTypeface() {
        return regularTypeface;
    }

    /**
     * Synchronized so that two threads asking for the same type cannot both create and store a
     * tracker.
     */
    public synchronized Tracker getTracker(TrackerType trackerId) {
        try {
            boolean canBeAnalyticsEnabled = isPlayServicesAvailable();
            if (!canBeAnalyticsEnabled) {
                return null;
            } else {
                // Each type gets its own Tracker object, but every one is created for the same
                // property ID.
                if (!trackers.containsKey(trackerId)) {

                    GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
                    Tracker tracker;
                    tracker = analytics.newTracker("UA-XXXXXXXX-X");
                    trackers.put(trackerId, tracker);

                }
                return trackers.get(trackerId);
            }
        } catch (Exception ex) {
            return null;
        }
    }

    public void setLastSyncTime(long lastSyncTime) {
        MyFantacalcioApplication.lastSyncTime = lastSyncTime;
    }

    public void setLastSyncDate(Date lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Checks connectivity through the given context. A null context gives false, and a network
     * counts only when one is active and connected.
     */
    public boolean isNetworkAvailable(final Context context) {
        if (context == null) {
            return false;
        } else {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    public Typeface getBoldTypeface() {
        return boldTypeface;
    }

    public Typeface getMediumTypeface() {
        return mediumTypeface;
    }

    public Date getLastSyncDate() {
        return lastSyncDate;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public String getVersionName() {
        return "2.2.4";
    }

    public boolean getOnline() {
        return online;
    }
}
