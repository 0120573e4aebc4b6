package it.talsarex.myfantacalcio.common;

import android.content.Context;
import android.content.SharedPreferences;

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

    public void setNavigationDrawerLearned(boolean userLearnedDrawer) {
        preferences.edit().putBoolean("navigationDrawerLearned", userLearnedDrawer).apply();
    }

    public boolean isNavigationDrawerLearned() {
        return preferences.getBoolean("navigationDrawerLearned", false);
    }
}
