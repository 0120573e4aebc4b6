/*
 * A WebView prepared for ad HTML, with scroll bars off, network images and loads allowed,
 * JavaScript on, and console output routed to WebConsoleClient. It also carries a frequency-cap
 * slot identifier, null until set, which the refresh loop checks against the daily cap.
 */
package com.calrolin.bdarenaconnector.adv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebView;

public class AdWebView extends WebView {
	private String frequencyCapSlotIdentifier = null;

	public AdWebView(Context context) {
		super(context);
		configureWebView(context);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void configureWebView(Context context) {
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);
		getSettings().setBlockNetworkImage(false);
		getSettings().setBlockNetworkLoads(false);
		getSettings().setJavaScriptEnabled(true);
		setWebChromeClient(new WebConsoleClient(this));
	}

	public String getFrequencyCapSlotIdentifier() {
		return this.frequencyCapSlotIdentifier;
	}

	public void setFrequencyCapSlotIdentifier(String slotIdentifier) {
		this.frequencyCapSlotIdentifier = slotIdentifier;

	}
}
