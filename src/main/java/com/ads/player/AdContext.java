/*
 * Holds the controller's settings: the ad URL lists of each slot, optional per-slot caps, and
 * switches for the end card and for how a click-through opens. Every other setting is a constant
 * answer that no setter can change.
 */
package com.ads.player;

import android.view.ViewGroup;

import com.adsdk.core.DeviceIdType;

import java.util.HashMap;

/**
 * The controller's settings. The host gives the ad URLs of each slot, and may set a cap on the ads
 * of a slot, the end card, and how a click-through opens; the rest keep
 * their defaults: autoplay, spinner, both bars.
 */
public class AdContext {
	/**
	 * Each slot starts with an empty array, not null, so a host that sets nothing gets no ads for
	 * that slot. A setter stores whatever array it is given.
	 */
	private String[] prerollUrls = new String[0];
	private String[] postrollUrls = new String[0];
	private String[] overlayUrls = new String[0];
	private boolean adShown;
	/**
	 * Keyed by slot name. Calling setMaxAdsPerSlot again for the same slot replaces the earlier
	 * cap.
	 */
	private final HashMap<String, Integer> maxAdsPerSlot = new HashMap<String, Integer>();
	/**
	 * Only confirmEnabled has an initializer. endCardEnabled and externalBrowser therefore start
	 * false, and the confirmation dialog starts on.
	 */
	private boolean endCardEnabled, externalBrowser, confirmEnabled = true;

	/**
	 * Static and constant, so every context reports ANDROIDID, whatever its instance settings.
	 */
	public static DeviceIdType getDeviceIdType() { return DeviceIdType.ANDROIDID; }

	public String[] getPrerollUrls() { return prerollUrls; }
	public void setPrerollUrls(String[] urls) { prerollUrls = urls; }
	public String[] getPostrollUrls() { return postrollUrls; }
	public void setPostrollUrls(String[] urls) { postrollUrls = urls; }
	public String[] getOverlayUrls() { return overlayUrls; }
	public void setOverlayUrls(String[] urls) { overlayUrls = urls; }

	/** Whether an ad of the content session has been shown; a preroll clears it. */
	public void setAdShown(boolean shown) { adShown = shown; }

	/** 0: no cap. */
	public int getMaxAdsPerSlot(String slot) { return maxAdsPerSlot.containsKey(slot) ? maxAdsPerSlot.get(slot) : 0; }
	/**
	 * A cap of 0 stored here reads back the same as no cap at all.
	 */
	public void setMaxAdsPerSlot(String slot, int max) { maxAdsPerSlot.put(slot, max); }
	/** Seconds of an ad that gives no duration of its own. */
	public int getAdDuration() { return 15; }
	/**
	 * From here down the layout switches are constants, not settings; changing one means editing
	 * its return value.
	 */
	public boolean isAutoPlay() { return true; }
	public boolean isSpinnerEnabled() { return true; }
	public boolean isTextBarEnabled() { return true; }
	public boolean isProgressBarEnabled() { return true; }
	public boolean isProgressShown() { return true; }
	public boolean isDisplayShown() { return true; }
	public boolean isTrackerCheckEnabled() { return false; }
	public boolean isTrackerCheckSkipped() { return false; }
	public String getTextBarPosition() { return "bottom"; }
	public String getTextBarAlignment() { return "left"; }
	public String getProgressBarPosition() { return "top"; }
	public String getOverlayPosition() { return "bottom"; }
	/** Whether a video ad's companion shows as an end card after the ad, until it is closed. */
	public boolean isEndCardEnabled() { return endCardEnabled; }
	public void setEndCardEnabled(boolean enabled) { endCardEnabled = enabled; }
	public String getBackgroundColor() { return "#000000"; }

	/** null: the in-app browser opens in the player's own layout. */
	public ViewGroup getBrowserContainer() { return null; }
	/**
	 * False unless the host sets it, so by default a click-through opens in the in-app browser.
	 */
	public boolean useExternalBrowser() { return externalBrowser; }
	public void setUseExternalBrowser(boolean external) { externalBrowser = external; }
	public boolean isConfirmEnabled() { return confirmEnabled; }
	public void setConfirmEnabled(boolean enabled) { confirmEnabled = enabled; }
	public String getConfirmTitle() { return "Open the advertiser's page?"; }
	public String getConfirmMessage() { return "The ad pauses while the page is open."; }
	public String getConfirmPositiveText() { return "Open"; }
	public String getConfirmNegativeText() { return "Cancel"; }
}
