package it.talsarex.myfantacalcio.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * PREFS_NAME is the class's simple name, so renaming the class switches to a new file and every
 * value falls back to its default. preferences is static and reassigned by each constructor.
 */
public class AppPreferences {

    // Private static final strings
    private final static String PREFS_NAME = AppPreferences.class.getSimpleName();
    // Private static objects
    private static SharedPreferences preferences;
    // Private objects
    private ExtraHelper helper = null;

    // Constructor
    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        helper = new ExtraHelper();
    }

    public int getSelectedNavigationDrawerPosition() {
        return preferences.getInt("selectedNavigationDrawerPosition", 0);
    }

    public void setSelectedNavigationDrawerPosition(int position) {
        // apply() writes in the background; readers in this process see the new value at once.
        preferences.edit().putInt("selectedNavigationDrawerPosition", position).apply();
    }

    /**
     * The data service's scheme, host and port put in place of those of the given service URL;
     * without the setting the URL stays as written.
     */
    public String getServiceUrl(String url) {
        String baseUrl = preferences.getString("serviceBaseUrl", null);
        try {
            return baseUrl == null ? url : baseUrl + new URL(url).getFile();
        } catch (MalformedURLException exception) {
            return url;
        }
    }

    public void setServiceBaseUrl(String baseUrl) {
        preferences.edit().putString("serviceBaseUrl", baseUrl).apply();
    }

    public void setNavigationDrawerLearned(boolean userLearnedDrawer) {
        preferences.edit().putBoolean("navigationDrawerLearned", userLearnedDrawer).apply();
    }

    public boolean isNavigationDrawerLearned() {
        return preferences.getBoolean("navigationDrawerLearned", false);
    }
}
