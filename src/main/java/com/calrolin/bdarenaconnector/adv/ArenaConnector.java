/*
 * Process-wide entry point that owns the session, chat, play, banner, custom ad, leaderboard and
 * achievement modules, giving each a callback object that refers back to it. initialize creates
 * the instance, or replaces it when the static background flag is set. setup builds the modules,
 * starts the refresh timer and loads the stored user id. connect starts the session only once a
 * user id is known; if the id is still loading, KeyLoadCallback calls connect again when it
 * arrives. Account operations run on threads or tasks of their own, and results reach listeners
 * through Runnables posted to mainHandler.
 */
package com.calrolin.bdarenaconnector.adv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.data.ArenaEntryInfo;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.util.FrequencyCapManager;
import com.calrolin.bdarenaconnector.util.SettingsStore;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@SuppressLint("NewApi")
public class ArenaConnector {
	/**
	 * Guards the singleton read in getInstance and every change to the listener list.
	 */
	private static final Object instanceLock = new Object();
	private static boolean inBackground;
	protected static ArenaConnector instance;
	private boolean ready;
	Context context;
	CopyOnWriteArrayList<ArenaListener> listeners;
	private String apiKey;
	private boolean pendingConnect;
	private Object dataLock = new Object();
	protected boolean inDataUpdate = false;
	private SessionCallback sessionListener;
	private ChatConnectorCallback chatListener;
	private PlayConnectorCallback playListener;
	private UiViewListener viewListener;
	private LeaderboardClient leaderboardClient;
	private AchievementReporter achievementReporter;
	AdvConnector bannerManager;
	PlayConnector playConnector;
	ArenaDataListener dataListener;
	private CustomAdConnector adModule;
	/**
	 * Set by connect and never cleared, so a user id that arrives later can still trigger the
	 * session start.
	 */
	boolean wantsConnect = false;
	private MainThreadForwarder leaderboardListener;
	private ArenaEventDispatcher eventDispatcher;
	SessionManager sessionManager;
	ChatConnector chatConnector;
	private HashMap cache;
	/**
	 * Zeroed by the main-thread notifiers after each dispatch.
	 */
	int pendingUpdates;
	Handler mainHandler;
	private RefreshTimerThread refreshThread;
	private String language = "en";
	String userId = null;
	/**
	 * refreshArmed, refreshRequested and elapsedMillis are shared with RefreshTimerThread, which
	 * updates them on its own thread every 500 ms.
	 */
	boolean refreshArmed;
	boolean refreshRequested;
	int elapsedMillis;

	private ArenaConnector(Context context) {
		this.context = context;
		// The Handler is bound to the context's main looper, so every Runnable posted through
		// mainHandler runs on the UI thread.
		mainHandler = new Handler(this.context.getMainLooper());
	}

	/**
	 * Returns null, after logging a hint, until initialize has run.
	 */
	public static ArenaConnector getInstance() {
		synchronized (instanceLock) {
			if (instance == null) {
				Log.d("BDArenaConnector",
						"'BDArenaConnector' not initialized yet. To initialize BDArenaConnector, please call 'initializeWithApiKey' class method");
			}
			return instance;
		}
	}

	public static ArenaConnector initialize(Context context, String apiKey, boolean runInSandboxEnvironment) {
		Log.d("BDArenaConnector", "isInBackground: " + inBackground);
		// An existing instance is reused unless the background flag is set, in which case a new
		// one replaces it. The sandbox flag is applied only when an instance is created, so a
		// second call with a different value changes nothing.
		if (instance == null || inBackground) {
			ArenaConfig.setLoggingEnabled(runInSandboxEnvironment);
			instance = new ArenaConnector(context);
			instance.setup(context, apiKey);
		}
		return instance;
	}

	private void setup(Context context, String apiKey) {
		if (ArenaConfig.isLoggingEnabled()) {
			Log.d("BDArenaConnector",
					"WARNING!! You are running ArenaDemon in SANDBOX environment. Do not forget to set FALSE at 'runInSandboxEnvironment' parameter in the initialization call before publish the application.");
		}
		this.apiKey = apiKey;
		FrequencyCapManager.start(apiKey, context);
		setReady(true);
		cache = new HashMap();
		// Internal counter
		refreshThread = new RefreshTimerThread(this);
		refreshThread.start();

		// Listeners setup
		this.listeners = new CopyOnWriteArrayList<ArenaListener>();
		this.sessionListener = new SessionCallback(this);
		this.chatListener = new ChatConnectorCallback(this);
		this.playListener = new PlayConnectorCallback(this);
		this.viewListener = new UiViewListener(this);
		this.leaderboardListener = new MainThreadForwarder(this);
		this.eventDispatcher = new ArenaEventDispatcher(this);
		// Init Managers
		Log.d("BDArenaConnector", "Allocate modules");
		// Each module gets a callback object rather than the connector itself; bannerManager and
		// adModule share the same UiViewListener.
		this.sessionManager = new SessionManager(this.context, this.sessionListener);
		this.chatConnector = new ChatConnector(this.context, this.chatListener);
		this.playConnector = new PlayConnector(this.context, this.playListener);
		this.bannerManager = new AdvConnector(this.context, this.viewListener);
		this.adModule = new CustomAdConnector(this.context, this.viewListener);
		this.leaderboardClient = new LeaderboardClient(this.context, this.leaderboardListener);
		this.achievementReporter = new AchievementReporter(this.context, this.eventDispatcher);
		// Without a stored user id, wait for it before connecting
		SettingsStore.start(context);
		SettingsStore settings = SettingsStore.getInstance();
		this.userId = settings.getUserId();
		// When the id has to be loaded, connect defers the session start until KeyLoadCallback
		// stores it.
		if (this.userId == null) {
			settings.requestKey(new KeyLoadCallback(this));
		}
	}

	/**
	 * Called by RefreshTimerThread on each 500 ms tick while the device is online and refresh is
	 * armed.
	 */
	final void onNetworkAvailable() {
	}

	void notifyProfileUpdated(PlayerData user, boolean returning, boolean offline) {
		// ready follows the offline flag, and listeners are then notified on the main thread.
		setReady(offline);
		mainHandler.post(new DataUpdateNotifier(this, user, returning, offline));
	}

	/**
	 * dataLock together with the initialized flag makes the session start only once, even if
	 * connect runs again from KeyLoadCallback. pendingConnect is handed over before init.
	 */
	private void startSession() {
		synchronized (dataLock) {
			if (!sessionManager.isInitialized()) {
				sessionManager.setInitialized(true);
				sessionManager.setPendingConnect(pendingConnect);
				sessionManager.init(context);
			}
		}
	}

	protected void setPendingUpdates(int updates) {
		pendingUpdates = updates;
	}

	public void requestClipAd(Context context, RelativeLayout view, ArenaEntryInfo entry) {
		// The clip request runs on its own thread, so the caller is not blocked.
		new ClipRequestThread(this, context, view, entry).start();
	}

	public void playClip(RelativeLayout view) {
		bannerManager.playClip(view);
	}

	public void setDataListener(ArenaDataListener listener) {
		this.dataListener = listener;
	}

	public void addListener(ArenaListener listener) {
		// Add and remove both take instanceLock. Because the list is copy-on-write, the
		// main-thread notifiers can iterate it while listeners change.
		synchronized (instanceLock) {
			this.listeners.add(listener);
		}
	}

	public void resetPassword(String email) {
		new ResetPasswordThread(this, email).start();
	}

	public void login(String email, String password) {
		new LoginThread(this, email, password).start();
	}

	public void register(String email, String nickname, String password, int birthYear, boolean isMale,
			byte[] image) {
		// RegisterTask takes nickname, password, email, image, gender and birth year, which is a
		// different order from this method's parameters.
		new RegisterTask(this, nickname, password, email, image, isMale, birthYear).execute();
	}

	protected void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * The intent is recorded before the id check, so that if the user id is still loading,
	 * KeyLoadCallback can call connect again once it arrives.
	 */
	public void connect() {
		this.wantsConnect = true;
		if (userId != null) {
			this.startSession();
		}
	}

	public void removeListener(ArenaListener listener) {
		synchronized (instanceLock) {
			this.listeners.remove(listener);
		}
	}

	public void setLanguage(String languageCode) {
		this.language = languageCode;
	}

	public void updateProfile(String nickname, String newPassword, String oldPassword, int birthYear,
			boolean isMale, byte[] image) {
		new UpdateProfileTask(this, nickname, newPassword, oldPassword, birthYear, isMale, image)
				.execute();
	}

	protected void notifyLinkTapped(String url) {
		// Requires setDataListener to have been called first.
		this.dataListener.onLinkTapped(url);
	}

	public boolean isSessionActive() {
		// Returns false, not an exception, while no session manager exists.
		return (this.sessionManager != null) ? this.sessionManager.isActive() : false;
	}

	public boolean isSignedIn() {
		// Unlike isSessionActive, these getters assume the session manager has been created.
		return this.sessionManager.isSignedIn();
	}

	public String getSessionToken() {
		return this.sessionManager.getToken();
	}

	public PlayerData getUserProfile() {
		return this.sessionManager.getProfile();
	}

	public void signOut() {
		new SignOutTask(this).execute();
	}

	public String getApiKey() {
		return this.apiKey;
	}

	/**
	 * Zeroes the timer's count and disarms it. RefreshTimerThread re-arms it once refreshRequested
	 * has run past 2000 ms, or at once when the device is offline.
	 */
	public void resetRefreshState() {
		elapsedMillis = 0;
		refreshArmed = false;
	}

	public String getUserId() {
		return this.userId;
	}

	public LeaderboardClient getLeaderboardClient() {
		return this.leaderboardClient;
	}

	public AchievementReporter getAchievementReporter() {
		return this.achievementReporter;
	}

	public boolean isSandbox() {
		// The sandbox flag is stored as ArenaConfig's logging flag, so this reports whatever
		// setLoggingEnabled last received.
		return ArenaConfig.isLoggingEnabled();
	}
}
