package com.ads.player;

/**
 * Makes an MRAID creative's page load mraid.js, whose request the browser view's client reports
 * as the creative being ready.
 */
public class ScriptUtil {

	public static String prepareMraid(String html) {
		if (html == null) html = "";
		if (html.indexOf("mraid.js") >= 0) {
			return html;
		}
		return "<script src=\"mraid.js\"></script>" + html;
	}
}
