/*
 * Chrome client that logs each page console message with its line and source; returning true marks
 * the message as handled.
 */
package com.calrolin.bdarenaconnector.adv;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

class WebConsoleClient extends WebChromeClient {

	final AdWebView webView;

	WebConsoleClient(AdWebView webView) {
		this.webView = webView;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage cm) {
		Log.d("ArenaWebView", cm.message() + " -- From line " + cm.lineNumber() + " of " + cm.sourceId());
		return true;
	}
}
