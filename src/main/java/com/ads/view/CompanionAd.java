/*
 * A BrowserWebView that makes itself visible after the parent constructor runs, whatever
 * visibility that constructor set.
 */
package com.ads.view;

import android.content.Context;
import android.view.View;

/**
 * The web view of a VPAID or MRAID creative, laid out like the browser view and shown at once.
 */
public class CompanionAd extends BrowserWebView {

	public CompanionAd(Context context) {
		super(context);
		setVisibility(View.VISIBLE);
	}
}
