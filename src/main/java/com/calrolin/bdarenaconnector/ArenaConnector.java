/*
 * Gives the host app one entry point to the arena service. initialize creates the single instance,
 * sets up the adv-package connector of the same name, registers this object as that connector's
 * data listener, sets its language and loads the shared styling in ConnectorConfig. Each of the
 * other public instance methods, apart from the two callbacks, forwards straight to that adv
 * connector's instance, so initialize must run before any of them. In the other direction, the adv
 * connector calls onDataReceived with player data and onLinkTapped with a URL, and this class
 * answers them using the context stored at initialization.
 */
package com.calrolin.bdarenaconnector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.adv.AchievementReporter;
import com.calrolin.bdarenaconnector.adv.ArenaDataListener;
import com.calrolin.bdarenaconnector.adv.ArenaListener;
import com.calrolin.bdarenaconnector.adv.LeaderboardClient;
import com.calrolin.bdarenaconnector.data.ArenaEntryInfo;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.modules.adv.BDArenaAdvActivity;
import com.calrolin.bdarenaconnector.util.DeviceInfo;

/**
 * Arena Connector for Android Devices
 */
public class ArenaConnector implements ArenaDataListener {

    /**
     * Written only by initialize; getInstance reads it while holding LOCK.
     */
    private static ArenaConnector     instance                  = null;
    private static final Object       LOCK                      = new Object();

    private ConnectorState            session;
    private Context                   context;

    /**
     * Fills each typeface only if it is still unset, so one set earlier through ConnectorConfig's
     * setters is kept. Both come from the raw resource named copperplate in the host package, and
     * getIdentifier yields 0 if there is no such resource.
     */
    private ArenaConnector(Context context) {
        this.context = context;
        if (ConnectorConfig.getBoldTypeface() == null) {
            ConnectorConfig.setBoldTypeface(DeviceInfo.loadTypeface(context, context.getResources().getIdentifier("copperplate", "raw", context.getPackageName())));
        }
        if (ConnectorConfig.getRegularTypeface() == null) {
            ConnectorConfig.setRegularTypeface(DeviceInfo.loadTypeface(context, context.getResources().getIdentifier("copperplate", "raw", context.getPackageName())));
        }
        session = new ConnectorState();
    }

    /**
     * Returns null, after logging a hint, until initialize has run, so callers must check the
     * result or initialize first.
     */
    public static ArenaConnector getInstance() {
        synchronized (LOCK) {
            if (instance == null) {
                Log.d("BDArenaConnector", "'BDArenaConnector' not initialized yet. To initialize BDArenaConnector, please call 'initializeWithApiKey' class method");
            }
            return instance;
        }
    }

    /**
     * Later calls return the first instance and ignore their arguments. The order matters: the adv
     * connector must be initialized before its getInstance is used to attach this listener and the
     * language. The language comes from the host's "language" string resource; if that is absent,
     * getIdentifier gives 0 and getString(0) throws Resources.NotFoundException.
     */
    public static ArenaConnector initialize(Context context, String applicationKey, boolean preferences) {
        if (instance == null) {
            instance = new ArenaConnector(context);
            com.calrolin.bdarenaconnector.adv.ArenaConnector.initialize(context, applicationKey, preferences);
            com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().setDataListener(
                    instance
            );
            int stringRes = context.getResources().getIdentifier("language", "string", context.getPackageName());
            com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().setLanguage(context.getString(stringRes));
            ConnectorConfig.loadColors(context);
        }
        return instance;
    }

    /**
     * The adv connector holds the listeners, not this class; removeListener must pass the same
     * object to detach it.
     */
    public void addListener(final ArenaListener listener) {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().addListener(listener);
    }

    @Override
    public void onDataReceived(final PlayerData player, boolean returning, boolean offline) {
        // Only a registered player who is not male gets the "welcome_back_f" text. Every other
        // returning case uses "welcome_back".
        if(returning) {
            int welcomeTag = player.isRegistered() && !player.isMale()
                    ? context.getResources().getIdentifier("welcome_back_f", "string", context.getPackageName())
                    : context.getResources().getIdentifier("welcome_back", "string", context.getPackageName());
            String welcome = context.getResources().getString(welcomeTag) + ", " + player.getNickname();
        }
        else {
            // New players get "welcome" whatever their gender or registration.
            int welcomeTag = context.getResources().getIdentifier("welcome", "string", context.getPackageName());
            String welcome = context.getResources().getString(welcomeTag) + ", " + player.getNickname();
        }
    }

    @Override
    public void onLinkTapped(String url) {
        // Opens the web activity only when none is active, so repeated taps don't stack
        // copies of it.
        if(!BDArenaAdvActivity.isActive()) {
            Intent webView = new Intent(context, BDArenaAdvActivity.class);
            Bundle extras = new Bundle();
            extras.putString("url", url);
            webView.putExtras(extras);
            // the context given to initialize may be the application's, which has no task of its own
            webView.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webView);
        }
    }

    public void removeListener(ArenaListener listener) {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().removeListener(listener);
    }

    /**
     * Uses the context passed here, not the stored one, for the clip request shown in the given
     * layout.
     */
    public void showInLayout(final Context context, RelativeLayout layout, ArenaEntryInfo entry) {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().requestClipAd(
                context, layout, entry
        );
    }

    /**
     * Passes all six values, in the same order, to the adv connector's register.
     */
    public void submitRecord(String email, String nickname, String password, int birthYear, boolean isMale, byte[] photo) {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().register(email, nickname, password, birthYear, isMale, photo);
    }

    /**
     * Passes the values to updateProfile; the new password comes before the old one in both
     * signatures.
     */
    public void submitBatch(String nickname, String newPassword, String oldPassword, int birthYear, boolean isMale, byte[] photo) {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().updateProfile(nickname, newPassword, oldPassword, birthYear, isMale, photo);
    }

    /**
     * Passes the email and password to the adv connector's login.
     */
    public void trackEvent(String email, String password) {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().login(email, password);
    }

    /**
     * Calls the adv connector's resetRefreshState.
     */
    public void refresh() {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().resetRefreshState();
    }

    /**
     * Calls the adv connector's connect.
     */
    public void stop() {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().connect();
    }

    /**
     * Passes the email to the adv connector's resetPassword.
     */
    public void setUserId(String email) {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().resetPassword(email);
    }

    /**
     * Calls playClip with the given layout.
     */
    public void setLayout(RelativeLayout layout) {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().playClip(layout);
    }

    /**
     * Reports the adv connector's isSessionActive, which is separate from isSignedIn below.
     */
    public boolean isReady() {
        return com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().isSessionActive();
    }

    public boolean isLoggedIn() {
        return com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().isSignedIn();
    }

    public PlayerData getUser() {
        return com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().getUserProfile();
    }

    /**
     * Returns the adv connector's AchievementReporter.
     */
    public AchievementReporter getStats() {
        return com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().getAchievementReporter();
    }

    /**
     * Returns the adv connector's LeaderboardClient.
     */
    public LeaderboardClient getSettings() {
        return com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().getLeaderboardClient();
    }

    public void logout() {
        com.calrolin.bdarenaconnector.adv.ArenaConnector.getInstance().signOut();
    }
}
