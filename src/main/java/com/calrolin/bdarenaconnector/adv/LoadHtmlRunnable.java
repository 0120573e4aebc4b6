/*
 * Loads an HTML string into an ad web view when posted to the connector's main-thread handler,
 * with no base URL and UTF-8 text/html content.
 */
package com.calrolin.bdarenaconnector.adv;

	class LoadHtmlRunnable implements Runnable
	{
		final AdvConnector advConnector;
		
		private final AdWebView webView;
		private final String html;
		
		LoadHtmlRunnable(AdvConnector advConnector, AdWebView webView, String html)
		{
			this.advConnector = advConnector;
			this.webView = webView;
			this.html = html;
		}
		
		@Override
		public void run()
		{
			webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		}
	}
