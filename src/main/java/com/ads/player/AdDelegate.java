/*
 * Turns one ad's fetched text into typed fields and fires its tracking URLs. loadContent chooses
 * the path: text containing "<VAST" is parsed as XML into media, click, nonlinear, companion and
 * tracking fields, while any other text is taken as HTML and only scanned for a title and a first
 * link. The outcome then goes to the event handler. Tracking URLs are kept per event name, and
 * trackEvent fetches them, only once per ad for the events in ONCE. Fields are never reset, so a
 * second load appends to the earlier event lists and keeps every field it does not overwrite.
 */
package com.ads.player;

import com.adsdk.core.AdCallback;
import com.adsdk.net.DebugLog;
import com.adsdk.net.UrlMacros;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * One ad: parses its fetched content and fires its tracking URLs. A VAST 2 document gives type
 * "vast2" (its first InLine ad: the linear media file, duration, click-through, tracking events,
 * impression and error URLs, the first nonlinear creative, the first HTML companion and the
 * advertiser's app), or
 * "vpaid" when the media file is a VPAID creative. Other content is HTML: "display", or "mraid"
 * when the session has marked it so. The event handler hears onLoaded when the content can be
 * shown and onLoadFailed when it cannot.
 */
class AdDelegate {
	// events that are tracked once per ad; the others (pause, resume, mute, ...) each time
	private static final List<String> ONCE = Arrays.asList("creativeView", "impression", "start",
			"firstQuartile", "midpoint", "thirdQuartile", "complete", "error");

	private final AdContext config;
	/**
	 * Empty until loadContent or setType sets it. AdSession's getters key off this value, so an ad
	 * that has not loaded answers with defaults.
	 */
	private String type = "";
	private AdEventHandler eventHandler;
	private AdCallback callback;
	private int volume;
	/**
	 * Maps an event name to its URLs in document order. A URL listed twice is fetched twice.
	 */
	private final HashMap<String, ArrayList<String>> events = new HashMap<String, ArrayList<String>>();
	/**
	 * Holds the ONCE events already fired; HashSet.add returning false is what blocks a repeat.
	 */
	private final HashSet<String> fired = new HashSet<String>();
	/**
	 * Every text field starts as "" rather than null, so callers can test length() directly.
	 */
	private String mediaUrl = "", title = "", clickThrough = "", resourceUrl = "", resourceType = "";
	private String companionHtml = "", nonLinearPart = "", apiFramework = "", verification = "";
	/**
	 * 0 means absent or unparseable, as number() returns.
	 */
	private int mediaWidth, mediaHeight, creativeWidth, creativeHeight, duration;

	AdDelegate(AdContext config) {
		this.config = config;
	}

	/**
	 * Null or whitespace-only content is unusable and skips parsing entirely. That is how a failed
	 * fetch, which is handed on as "", ends in onLoadFailed.
	 */
	public void loadContent(String content, String baseUrl) {
		boolean usable = false;
		if (content != null && content.trim().length() > 0) {
			// An ad already typed mraid takes the HTML path even if its text contains <VAST.
			if (!type.equals("mraid") && content.indexOf("<VAST") >= 0) {
				usable = parseVast(content);
			} else {
				// HTML content is always usable, even with no title and no link; both fields then
				// stay "".
				if (!type.equals("mraid")) type = "display";
				title = between(content, "<title>", "</title>");
				// the creative's first link
				resourceUrl = between(content, "href=\"", "\"");
				usable = true;
			}
		}
		DebugLog.debug("ad content " + (usable ? "loaded, type " + type : "unusable") + " from " + baseUrl);
		// With no handler set, the outcome is only logged.
		if (eventHandler != null) {
			if (usable) eventHandler.onLoaded(); else eventHandler.onLoadFailed();
		}
	}

	/**
	 * Returns true only when the ad yields a media file or a resource URL. A parse error or a
	 * document without InLine returns false. Fields set before an exception stay set.
	 */
	private boolean parseVast(String content) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(content)));
			// Only the first InLine found anywhere under the root is read; any later ad in the
			// same document is ignored.
			Element ad = first(doc.getDocumentElement(), "InLine");
			if (ad == null) return false;
			title = text(ad, "AdTitle");
			addUrls("impression", ad.getElementsByTagName("Impression"));
			addUrls("error", ad.getElementsByTagName("Error"));
			Element linear = first(ad, "Linear");
			// the linear creative's tracking events, or the nonlinear one's in an ad without it
			Element tracked = linear != null ? linear : first(ad, "NonLinearAds");
			NodeList tracking = tracked != null ? tracked.getElementsByTagName("Tracking") : null;
			// A Tracking element with no event attribute is filed under the key "", because DOM
			// getAttribute returns "" for a missing attribute.
			for (int i = 0; tracking != null && i < tracking.getLength(); i++) {
				Element e = (Element) tracking.item(i);
				urls(e.getAttribute("event")).add(e.getTextContent().trim());
			}
			if (linear != null) {
				// For example, "00:01:30.500" gives 0*3600 + 1*60 + 30 = 90 seconds.
				duration = seconds(text(linear, "Duration"));
				clickThrough = text(linear, "ClickThrough");
				addUrls("click", linear.getElementsByTagName("ClickTracking"));
				Element media = first(linear, "MediaFile");
				// Only the first MediaFile decides the outcome, and apiFramework is compared
				// without regard to case. If it is VPAID, the ad becomes vpaid, its URL goes to
				// resourceUrl and mediaUrl stays "". Otherwise the file is taken as the video,
				// whatever its type.
				if (media != null && "VPAID".equalsIgnoreCase(media.getAttribute("apiFramework"))) {
					type = "vpaid";
					resourceUrl = media.getTextContent().trim();
				} else if (media != null) {
					mediaUrl = media.getTextContent().trim();
					mediaWidth = number(media.getAttribute("width"));
					mediaHeight = number(media.getAttribute("height"));
				}
			}
			// A StaticResource here overwrites resourceUrl, so in an ad that has both, the
			// nonlinear image replaces a VPAID script's URL.
			Element nonLinear = first(ad, "NonLinear");
			// Inside this branch, nonLinearPart becomes the whole document text minus each Linear
			// block. (?s) lets a match span lines, and the lazy .*? ends each match at the nearest
			// </Linear>.
			if (nonLinear != null) {
				creativeWidth = number(nonLinear.getAttribute("width"));
				creativeHeight = number(nonLinear.getAttribute("height"));
				apiFramework = nonLinear.getAttribute("apiFramework");
				Element resource = first(nonLinear, "StaticResource");
				if (resource != null) {
					resourceUrl = resource.getTextContent().trim();
					resourceType = resource.getAttribute("creativeType");
				}
				// The linear ClickThrough wins; the nonlinear one is used only when the linear one
				// is missing or empty.
				if (clickThrough.length() == 0) clickThrough = text(nonLinear, "NonLinearClickThrough");
				// the same ad without its linear creative, which an overlay slot can play later
				nonLinearPart = content.replaceAll("(?s)<Linear[\\s>].*?</Linear>", "");
			}
			// Takes the first Companion of any kind. If it has no HTMLResource, the end card HTML
			// stays "".
			Element companion = first(ad, "Companion");
			if (companion != null) companionHtml = text(companion, "HTMLResource");
			Element app = first(ad, "Verification");
			if (app != null) verification = app.getAttribute("vendor");
			// A vpaid type set above is kept. Every other parsed VAST ad becomes vast2, even one
			// that turns out unusable.
			if (!type.equals("vpaid")) type = "vast2";
			return mediaUrl.length() > 0 || resourceUrl.length() > 0;
		} catch (Exception e) {
			DebugLog.warn("VAST not parsed: " + e);
			return false;
		}
	}

	/**
	 * Creates the list on first use, so a lookup through here always returns a live list that may
	 * be empty.
	 */
	private ArrayList<String> urls(String event) {
		if (!events.containsKey(event)) events.put(event, new ArrayList<String>());
		return events.get(event);
	}

	/**
	 * Blank entries are skipped.
	 */
	private void addUrls(String event, NodeList nodes) {
		for (int i = 0; i < nodes.getLength(); i++) {
			String url = nodes.item(i).getTextContent().trim();
			if (url.length() > 0) urls(event).add(url);
		}
	}

	/**
	 * Searches all descendants, not just direct children, and returns the first match in document
	 * order, or null.
	 */
	private static Element first(Element parent, String tag) {
		NodeList nodes = parent.getElementsByTagName(tag);
		return nodes.getLength() > 0 ? (Element) nodes.item(0) : null;
	}

	private static String text(Element parent, String tag) {
		Element e = first(parent, tag);
		return e != null ? e.getTextContent().trim() : "";
	}

	/**
	 * Any text that is not a plain integer, including "" from a missing attribute, gives 0 instead
	 * of throwing.
	 */
	private static int number(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// "HH:MM:SS" (or with milliseconds) in whole seconds
	private static int seconds(String duration) {
		// A value without exactly two colons, such as "90" or "", gives 0. A fractional seconds
		// part is truncated, so "00:00:15.750" gives 15.
		String[] parts = duration.split(":");
		if (parts.length != 3) return 0;
		return number(parts[0]) * 3600 + number(parts[1]) * 60 + (int) Double.parseDouble(parts[2]);
	}

	/**
	 * Uses the first start marker and the first end marker after it; if either is missing the
	 * result is "". For example, "<title> Ad </title>" gives "Ad".
	 */
	private static String between(String s, String start, String end) {
		int i = s.indexOf(start);
		int j = i >= 0 ? s.indexOf(end, i + start.length()) : -1;
		return j >= 0 ? s.substring(i + start.length(), j).trim() : "";
	}

	/** Fires the tracking URLs of the event. */
	public void trackEvent(String event) {
		ArrayList<String> list = events.get(event);
		// Short-circuiting means an event with no URLs returns before it can be marked as fired.
		// fired.add is evaluated only for ONCE events, so a second "start" fires nothing while a
		// second "pause" fires again.
		if (list == null || (ONCE.contains(event) && !fired.add(event))) return;
		DebugLog.debug("track " + event);
		for (String url : list) {
			// Each URL gets its own UrlMacros, and no callback is set here.
			new UrlMacros().fetch(url);
		}
	}

	/** The same as trackEvent. */
	public void setAdId(String event) {
		trackEvent(event);
	}

	public void setType(String type) { this.type = type; }
	public String getType() { return type; }
	public void setVolume(int volume) { this.volume = volume; }
	public void setEventHandler(AdEventHandler eventHandler) { this.eventHandler = eventHandler; }
	public void setCallback(AdCallback callback) { this.callback = callback; }

	/** The linear media file's URL ("" when the ad has no linear video). */
	public String getMediaUrl() { return mediaUrl; }
	public String getTitle() { return title; }
	public String getClickThrough() { return clickThrough; }
	/** The creative's resource: the nonlinear image, the VPAID script, or an HTML creative's link. */
	public String getResourceUrl() { return resourceUrl; }
	/** The nonlinear resource's type, e.g. "image/png". */
	public String getResourceType() { return resourceType; }
	public String getIconUrl() { return ""; }
	/** The ad's nonlinear part (a VAST document of its nonlinear and companion creatives), "" when it has none. */
	public String getNonLinearPart() { return nonLinearPart; }
	/** The companion's HTML, which the end card shows after the linear ad. */
	public String getEndCardHtml() { return companionHtml; }
	/** The nonlinear creative's apiFramework, "" when it gives none. */
	public String getApiFramework() { return apiFramework; }
	/** The Android package to open on a click: the vendor of the ad's Verification (an extension in VAST 2). */
	public String getVerification() { return verification; }
	public int getNonLinearWidth() { return creativeWidth; }
	public int getNonLinearHeight() { return creativeHeight; }
	public int getVideoWidth() { return mediaWidth; }
	public int getVideoHeight() { return mediaHeight; }
	/** The linear ad's duration in seconds. */
	public int getDuration() { return duration; }
	/** Pixels of the player area that the ad leaves free (above it for apiFramework "top", else below it); none for VAST 2. */
	public int getReservedHeight() { return 0; }
	public int getRetries() { return 0; }
	/**
	 * True only for vpaid and mraid; display and vast2 ads count as not interactive.
	 */
	public boolean isInteractive() { return type.equals("vpaid") || type.equals("mraid"); }
	/**
	 * clickThrough is set only by parseVast, so display and mraid ads always report false here.
	 */
	public boolean isClickable() { return clickThrough.length() > 0; }
	/**
	 * Builds a new, empty list on every call.
	 */
	public ArrayList getTrackers() { return new ArrayList(); }
	public long getStartTime() { return 0; }
	public long getEndTime() { return 0; }
}
