/*
 * Builds the HTML strings that the ad web views load. prepareMraid adds a mraid.js script tag only
 * when the text lacks one, and treats null as "". prepareVpaid wraps a script URL in a page that
 * gets the ad, starts it once it reports AdLoaded, and initialises it at the window's size.
 */
package com.ads.player;

/**
 * Makes an MRAID creative's page load mraid.js, whose request the browser view's client reports
 * as the creative being ready, and a VPAID creative's page from its script's URL.
 */
public class ScriptUtil {

	public static String prepareMraid(String html) {
		if (html == null) html = "";
		// Any text containing mraid.js, even inside a comment, counts as already loading it.
		if (html.indexOf("mraid.js") >= 0) {
			return html;
		}
		return "<script src=\"mraid.js\"></script>" + html;
	}

	/** Loads the script and starts its ad through the VPAID calls, at the view's size. */
	public static String prepareVpaid(String scriptUrl) {
		return "<html><body style=\"margin:0\"><script src=\"" + scriptUrl + "\"></script><script>"
				+ "var ad = getVPAIDAd();"
				+ "ad.subscribe(function() { ad.startAd(); }, \"AdLoaded\");"
				+ "ad.initAd(window.innerWidth, window.innerHeight, \"normal\", 0, {}, {slot: document.body});"
				+ "</script></body></html>";
	}
}
