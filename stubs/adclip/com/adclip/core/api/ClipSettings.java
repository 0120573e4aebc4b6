/*
 * Stand-in for the clip-ad player library (com.adclip.core): the settings of one clip, kept as
 * they are given.
 */
package com.adclip.core.api;

public class ClipSettings {

    private String contentUrl;
    private boolean skipSuppressed;
    private boolean autoResize;
    private String text;
    private int waitSeconds;
    private String subtitle;
    private String thumbnailUrl;
    private String clipUrl;
    private String iconUrl;
    private boolean enabled;

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setSkipSuppressed(boolean skipSuppressed) {
        this.skipSuppressed = skipSuppressed;
    }

    public void setAutoResize(boolean autoResize) {
        this.autoResize = autoResize;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWaitSeconds(int waitSeconds) {
        this.waitSeconds = waitSeconds;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setClipUrl(String clipUrl) {
        this.clipUrl = clipUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
