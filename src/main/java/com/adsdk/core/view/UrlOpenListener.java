/*
 * Has a single callback that receives the URL of the tapped link.
 */
package com.adsdk.core.view;

/**
 * Told when a link in an end card is tapped.
 */
public interface UrlOpenListener {
	void onOpenUrl(String url);
}
