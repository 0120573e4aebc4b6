/*
 * A plain mutable holder with no checks of its own. Every text and URL is null until its setter
 * runs, while enabled starts true.
 */
package com.calrolin.bdarenaconnector.data;

/**
 * What the host app asks of a clip ad: the frequency-cap label of its slot ("DEFAULT" when unset),
 * and optional texts and URLs shown with the clip.
 */
public class ArenaEntryInfo {

    /**
     * Starts null, and setLabel stores whatever it gets, null included, so any fallback label must
     * come from whoever reads it.
     */
    private String label;
    private String title;
    private String subtitle;
    private String thumbnailUrl;
    private String url;
    private String iconUrl;
    /**
     * True from construction, so an info that is never touched counts as enabled; only
     * setEnabled(false) turns it off.
     */
    private boolean enabled = true;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
