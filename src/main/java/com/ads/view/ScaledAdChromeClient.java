/*
 * Chrome client for ScaledAdWebView that marks each console message as handled by returning true,
 * and does nothing else with it.
 */
package com.ads.view;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class ScaledAdChromeClient extends WebChromeClient {
	final ScaledAdWebView owner;

	ScaledAdChromeClient(ScaledAdWebView scaledAdWebView) {
		owner = scaledAdWebView;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage message) {
		return true;
	}
}
