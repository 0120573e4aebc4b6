/*
 * A WebViewClient that keeps WebView's default page handling and then tells one optional listener
 * each time a page finishes. With no listener set, it adds nothing to the default.
 */
package com.ads.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Reports every finished page load of an ad web view to its load listener.
 */
public class AdWebViewClient extends WebViewClient {

	private AdLoadCallback loadListener;

	public void setLoadListener(AdLoadCallback loadListener) {
		this.loadListener = loadListener;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (loadListener != null) loadListener.onLoaded();
	}
}
