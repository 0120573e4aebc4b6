/*
 * Chrome client for BrowserWebView that marks each console message as handled by returning true,
 * and does nothing else with it.
 */
package com.ads.view;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class QuietChromeClient extends WebChromeClient {

	final BrowserWebView owner;

	QuietChromeClient(BrowserWebView webView) {
		owner = webView;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage message) {		
		return true;
	}
}
