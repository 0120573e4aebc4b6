/*
 * Holds process-wide static settings for the SDK: logging flags read by the clients, and the host
 * and port of each server. The adv, leaderboards and HTTP API getters return fixed values until
 * setServiceAddress stores a host; from then on each returns that host and its matching stored
 * port. The Play server getters ignore that override. Apart from the general logging flag, no flag
 * has a setter in this class, so the others keep their initial values. The fields are plain
 * statics with no synchronization.
 */
package com.calrolin.bdarenaconnector.adv;

/**
 * Arena configuration.
 * 
 * This class defines the implementation parameters of the SDK.
 * 
 * @hide
 *
 */
public class ArenaConfig {
	/** Defines the logging state. */
	private static boolean loggingEnabled = true;
	
	/** Defines the Arena mode. */
	private static boolean stagingMode = false;
	
	/** Defines the connection mode. */
	private static boolean offlineMode = false;
	
	/** Defines the Leaderboards logging mode. */
	private static boolean leaderboardLogEnabled = false;
	
	/** Defines the Play logging state. */
	private static boolean playLogEnabled = false;
	
	/** Defines whether the connection is secure. */
	private static boolean secureConnection = true;

	/** Defines the Chat logging state. */
	private static boolean chatLogEnabled = false;

	/** The host, and its HTTP, leaderboards and adv ports, that setServiceAddress puts in place of the named ones (null: unset). */
	private static String serviceHost = null;
	private static int serviceHttpPort;
	private static int serviceLeaderboardsPort;
	private static int serviceAdvPort;

	/** Points the API, leaderboards and adv servers at one host (for example a game server on this machine); unset, the named hosts stay.
	 *
	 * @param host The host.
	 * @param httpPort The port of the HTTP API.
	 * @param leaderboardsPort The port of the Leaderboards server.
	 * @param advPort The port of the adv server.
	 */
	public static void setServiceAddress(String host, int httpPort, int leaderboardsPort, int advPort) {
		// A non-null host is what switches all three address getters over. Passing null restores
		// the fixed hosts and ports, and the stored ports are then ignored.
		serviceHost = host;
		serviceHttpPort = httpPort;
		serviceLeaderboardsPort = leaderboardsPort;
		serviceAdvPort = advPort;
	}
	
	/**
	 * Only English is kept. A lang equal to "en", ignoring case, passes through unchanged, so "EN"
	 * stays "EN"; any other code, such as "fr", becomes "it". lang must not be null, because
	 * equalsIgnoreCase is called on it.
	 */
	public static String getPrivacyUrl(String lang){
		lang = (lang.equalsIgnoreCase("en"))?lang:"it";
		return ("http://api.game-service.example/" + "privacy_contents/get_privacy.php?language=" + lang);
	}
	
	/**
	 * Protected, so only this package or subclasses can change the flag that isLoggingEnabled
	 * reports.
	 */
	protected static void setLoggingEnabled(boolean enabled) {
		loggingEnabled=enabled;
		
	}
	protected static boolean isLoggingEnabled(){
		return loggingEnabled;
	}
	
	
	/** Returns the Arena Play server hostname.
	 * 
	 * @return The server hostname.
	 */
	protected static String getPlayHost() {
		// Always fixed: setServiceAddress has no effect on the Play host or on its port.
		return "play.game-service.example";
	}
	
	
	/** Returns the Arena Play server port.
	 * 
	 * @return The server port.
	 */	
	protected static int getPlayPort() {
		return 1030;
	}
	
	
	/** Returns the Arena adv server hostname.
	 * 
	 * @return The server hostname.
	 */
	protected static String getAdvHost() {
		// getAdvPort tests the same condition, so the adv host and port always switch together.
		if (serviceHost != null) return serviceHost;
		return "play.game-service.example";
	}
	
	
	/** Returns the Arena adv server port.
	 * 
	 * @return The server port.
	 */
	protected static int getAdvPort() {
		// When a host is set, the stored adv port is returned as is, whatever its value, even
		// zero.
		if (serviceHost != null) return serviceAdvPort;
		return 2030;
	}
	
	
	/** Returns the Arena Leaderboards server hostname.
	 * 
	 * @return The server hostname.
	 */
	protected static String getLeaderboardHost() {
		if (serviceHost != null) return serviceHost;
		return "api.game-service.example";
	}
	
	
	/** Returns the Arena Leaderboards server port.
	 * 
	 * @return The server port.
	 */
	protected static int getLeaderboardPort() {
		// Uses the same condition as getLeaderboardHost, so a host override always comes with its
		// own leaderboards port.
		if (serviceHost != null) return serviceLeaderboardsPort;
		return 3030;
	}
	
	
	/** Returns the API server base URL.
	 * 
	 * @return The server base URL as a string.
	 */
	public static String getBaseUrl() {
		 // With a stored host, the URL is built from it and the HTTP port. For example, host "h"
		 // with port 8080 gives the http scheme, then "h:8080", then a trailing slash.
		 String baseUrl = (serviceHost != null) ? "http://" + serviceHost + ":" + serviceHttpPort + "/" : "http://api.game-service.example/";
		 baseUrl = (baseUrl.endsWith("/"))? baseUrl : baseUrl+"/";
		return baseUrl;
	}
	
	
	/** Returns the staging mode state.
	 * 
	 * @return true if staging mode is active, false otherwise.
	 */
	public static boolean isStagingMode() {
		return stagingMode;
		}
	
	
	/** Returns the connection mode.
	 * 
	 * @return true if Arena is set in Offline mode, false if it's set in Online mode.
	 */
	public static boolean isOfflineMode() {
		return offlineMode;
		}
	
	
	/** Returns the Leaderboards logging state.
	 * 
	 * @return		 true if the Leaderboards logging is enabled, false otherwise.
	 */
	public static boolean isLeaderboardLogging() {
		return leaderboardLogEnabled;
	}
	
	
	/** Returns the Play logging state.
	 * 
	 * @return		 true if Play logging is enabled, false otherwise.
	 */
	public static boolean isPlayLogging() {
		return playLogEnabled;
	}


	/** Returns the Chat logging state.
	 *
	 * @return		 true if Chat logging is enabled, false otherwise.
	 */
	public static boolean isChatLogging() {
		return chatLogEnabled;
	}
}
