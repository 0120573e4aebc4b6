/*
 * Wraps one AdDelegate and carries an ad from its URL to parsed fields. loadUrl records the base
 * URL and starts a fetch whose ContentLoadListener calls back into loadContent. loadContent
 * detects mraid.js, keeps both the raw and the prepared text, and hands the text to the delegate,
 * which sets the type and notifies the event handler. Every getter then checks the delegate's
 * type, so results mean something only after a load has finished.
 */
package com.ads.player;

import com.adsdk.core.AdCallback;
import com.adsdk.net.UrlMacros;

import java.util.ArrayList;

/**
 * Facade over AdDelegate. Each getter answers only for the delegate types it lists and otherwise
 * returns "", 0, false or null, so callers never read fields meant for another type.
 */
public class AdSession {
    /**
     * Set only by loadUrl. ContentLoadListener reads it back as the fetched ad's base URL.
     */
    private String baseUrl = "";
    private String content = "";
    /**
     * Created once in the constructor and never replaced here.
     */
    AdDelegate delegate;

    /**
     * The text last handed to the delegate, after MRAID preparation. getPayload returns it for
     * every type except vpaid and vast2.
     */
    String payload = "";

    public AdSession(AdContext adContext) {
        delegate = new AdDelegate(adContext);
    }

    public void loadMraid() {
        // Setting the type before the load makes the delegate take its HTML path, even when the
        // content contains <VAST.
        delegate.setType("mraid");
        // Uses the raw content stored by loadContent, so that call must come first; before it, an
        // empty string is prepared. The base URL passed is always empty.
        String js = ScriptUtil.prepareMraid(content);
        delegate.loadContent(js, "");
    }

    /**
     * Ignored unless the ad is already typed vast2, so a call made before the load completes has
     * no effect.
     */
    public void setVolume(int volume) {
        if (delegate.getType().equals("vast2")) {
            delegate.setVolume(volume);
        }
    }

    public void setEventHandler(AdEventHandler adEventHandler) {
        delegate.setEventHandler(adEventHandler);
    }

    public void setCallback(AdCallback adCallback) {
        delegate.setCallback(adCallback);
    }

    public void loadUrl(String adUrl) {
        // Keeps everything up to and including the last slash, e.g. "ads/v1/tag.xml" gives
        // "ads/v1/". With no slash, -1 + 1 = 0 and the result is "". A null adUrl throws.
        baseUrl = adUrl.substring(0, adUrl.lastIndexOf("/") + 1);

        UrlMacros urlMacros = new UrlMacros();
        // The fetched result goes to a ContentLoadListener bound to this session.
        urlMacros.setCallback(new ContentLoadListener(this));
        // The result comes back later through the listener; baseUrl is assigned above so it is
        // ready when that happens.
        urlMacros.fetch(adUrl);
    }

    public void loadContent(String adContent, String adBaseUrl) {
        // Stored before MRAID preparation, so loadMraid can prepare it again from the raw form.
        // Null content skips the check below.
        content = adContent;

        // Content that references mraid.js is handled as an MRAID ad
        if (content != null && content.indexOf("mraid.js") >= 0) {
            // Only this path switches the type; any other content keeps the delegate's current
            // type.
            delegate.setType("mraid");
            // Content reaching this line already contains mraid.js, so prepareMraid returns it
            // unchanged.
            adContent = ScriptUtil.prepareMraid(adContent);
        }
        // Null content is stored as null, so getPayload then returns null for the types that use
        // payload.
        payload = adContent;

        // The delegate chooses VAST or HTML and fires onLoaded or onLoadFailed within this call.
        delegate.loadContent(adContent, adBaseUrl);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void trackEvent(String event) {
        // display and mraid ads have no parsed tracking URLs, so events for them are dropped here.
        if (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid")) {
            delegate.trackEvent(event);
        }
    }

    /** The linear media file's URL ("" when the ad has no linear video). */
    public String getAdId() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid")) ? delegate.getMediaUrl() : "";
    }

    public void setAdId(String id) {
        if (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid")) {
            delegate.setAdId(id);
        }
    }

    /**
     * Listing all four loaded types means only an ad still typed "" is forced to "".
     */
    public String getTitle() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid") ||
                delegate.getType().equals("mraid") || delegate.getType().equals("display")) ? delegate.getTitle() : "";
    }

    public String getClickThrough() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid")) ? delegate.getClickThrough() : "";
    }

    public String getResourceUrl() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid") || delegate.getType().equals("mraid") ||
                delegate.getType().equals("display")) ? delegate.getResourceUrl() : "";
    }

    public String getResourceType() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid") || delegate.getType().equals("mraid") ||
                delegate.getType().equals("display")) ? delegate.getResourceType() : "";
    }

    public String getIconUrl() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid") || delegate.getType().equals("mraid") ||
                delegate.getType().equals("display")) ? delegate.getIconUrl() : "";
    }

    public int getNonLinearWidth() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid")) ? delegate.getNonLinearWidth() : 0;
    }

    public int getNonLinearHeight() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid")) ? delegate.getNonLinearHeight() : 0;
    }

    public int getVideoWidth() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid")) ? delegate.getVideoWidth() : 0;
    }

    public int getVideoHeight() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid")) ? delegate.getVideoHeight() : 0;
    }

    /**
     * Only an ad that has not loaded is forced to false; for the four listed types, the delegate's
     * own type check decides.
     */
    public boolean isInteractive() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid") || delegate.getType().equals("mraid") ||
                delegate.getType().equals("display")) ? delegate.isInteractive() : false;
    }

    public boolean isClickable() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid") || delegate.getType().equals("mraid") ||
                delegate.getType().equals("display")) ? delegate.isClickable() : false;
    }

    public String getNonLinearPart() {
        return (delegate.getType().equals("vast2") || delegate.getType().equals("vpaid")) ? delegate.getNonLinearPart() : "";
    }

    public String getType() {
        return delegate.getType();
    }

    /** The linear ad's duration in seconds. */
    public int getIndex() {
        // Index and the fields below apply to vast2 only; vpaid also gets defaults.
        return delegate.getType().equals("vast2") ? delegate.getDuration() : 0;
    }

    public ArrayList getTrackers() {
        // Returns null, not an empty list, for other types.
        return delegate.getType().equals("vast2") ? delegate.getTrackers() : null;
    }

    /**
     * Gives null rather than "" for every type except vast2, unlike the string getters above.
     */
    public String getApiFramework() {
        return delegate.getType().equals("vast2") ? delegate.getApiFramework() : null;
    }

    public int getReservedHeight() {
        return delegate.getType().equals("vast2") ? delegate.getReservedHeight() : 0;
    }

    public long getStartTime() {
        return delegate.getType().equals("vast2") ? delegate.getStartTime() : 0;
    }

    public long getEndTime() {
        return delegate.getType().equals("vast2") ? delegate.getEndTime() : 0;
    }

    public int getRetries() {
        return delegate.getType().equals("vast2") ? delegate.getRetries() : 0;
    }

    public String getVerification() {
        return delegate.getType().equals("vast2") ? delegate.getVerification() : "";
    }

    /** The page that the creative's web view shows: an HTML creative's own, a VPAID creative's from its script, none for a VAST ad. */
    public String getPayload() {
        // A vpaid page is rebuilt from the script URL on each call, not cached.
        return delegate.getType().equals("vpaid") ? ScriptUtil.prepareVpaid(delegate.getResourceUrl())
                : delegate.getType().equals("vast2") ? "" : payload;
    }
}
