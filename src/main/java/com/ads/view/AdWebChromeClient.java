/*
 * Chrome client for AdWebView that marks each page console message as handled by returning true,
 * and does nothing else with it.
 */
package com.ads.view;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class AdWebChromeClient extends WebChromeClient {
	final AdWebView owner;

	AdWebChromeClient(AdWebView adWebView) {
		owner = adWebView;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage message) {
		return true;
	}
}
