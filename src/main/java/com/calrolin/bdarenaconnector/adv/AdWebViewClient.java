/*
 * Routes page events from the connector's six ad web views to the ad listener, matching each view
 * by identity against the AdvConnector fields to find its container. A finished page counts a
 * frequency-cap view for its slot and reports the banner or fullscreen container to the listener.
 * A load error reports error 801 for that container. A link tap is handed to the listener and
 * ArenaConnector instead of loading in the web view.
 */
package com.calrolin.bdarenaconnector.adv;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.calrolin.bdarenaconnector.util.FrequencyCapManager;
import com.calrolin.bdarenaconnector.error.ArenaError;

	class AdWebViewClient extends WebViewClient {
		final AdvConnector advConnector;
		
		public AdWebViewClient(AdvConnector advConnector) {
			super();
			this.advConnector = advConnector;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			
			// Every AdWebView is counted, including ones outside the connector's six, using the
			// slot identifier set in setUpViews, for example DEFAULT_BANNER_320x53 for
			// banner1WebView.
			if(view instanceof AdWebView)
			{
				AdWebView webView = (AdWebView)view;
				FrequencyCapManager.getInstance().recordView( webView.getFrequencyCapSlotIdentifier());
			}
			
			if(view == advConnector.banner1WebView || view == advConnector.banner2WebView || view == advConnector.banner3WebView || view == advConnector.banner4WebView)
			{
				//the banner is loaded
				LinearLayout bannerContainer = null;
				
				// The outer check already matched one of the four banners, so exactly one branch
				// runs and bannerContainer is never left null here.
				if(view == advConnector.banner1WebView)
				{
					bannerContainer = advConnector.bannerContainer1;
				}else if(view == advConnector.banner2WebView)
				{
					bannerContainer = advConnector.bannerContainer2;
				}else if(view == advConnector.banner3WebView)
				{
					bannerContainer = advConnector.bannerContainer3;
				}else if(view == advConnector.banner4WebView)
				{
					bannerContainer = advConnector.bannerContainer4;
				}
				
				
				//notify the ad listener
				advConnector.adListener.hideAd(bannerContainer);
				
			}else if(view == advConnector.fullscreenWebView1 || view == advConnector.fullscreenWebView2)
			{
				//tell the adListener about the loaded fullscreen ad
				if(view == advConnector.fullscreenWebView1)
				{
					advConnector.adListener.removeAd(advConnector.fullscreenContainer1);				
				}else if(view == advConnector.fullscreenWebView2)
				{
					advConnector.adListener.removeAd(advConnector.fullscreenContainer2);					
				}
			}
		
		}
		
		@Override
		public void onReceivedError (WebView view, int errorCode, String description, String failingUrl)
		{
			// Banner failures go to showAdError and fullscreen failures to hideAdError, the same
			// split reportError makes by adMode for request failures.
			if(view == advConnector.banner1WebView || view == advConnector.banner2WebView || view == advConnector.banner3WebView || view == advConnector.banner4WebView)
			{
				LinearLayout bannerContainer = null;
				
				if(view == advConnector.banner1WebView)
				{
					bannerContainer = advConnector.bannerContainer1;
				}else if(view == advConnector.banner2WebView)
				{
					bannerContainer = advConnector.bannerContainer2;
				}else if(view == advConnector.banner3WebView)
				{
					bannerContainer = advConnector.bannerContainer3;
				}else if(view == advConnector.banner4WebView)
				{
					bannerContainer = advConnector.bannerContainer4;
				}
				
				
				//notify the ad listener
				ArenaError error = new ArenaError("ArenaErrorDomain", 801);
				error.put("description", "No ad available");
				advConnector.adListener.showAdError(bannerContainer, error);
				
			}else if(view == advConnector.fullscreenWebView1 || view == advConnector.fullscreenWebView2)
			{
				LinearLayout fullscreenContainer = null;
				
				if(view == advConnector.fullscreenWebView1)
				{
					fullscreenContainer = advConnector.fullscreenContainer1;				
				}else if(view == advConnector.fullscreenWebView2)
				{
					fullscreenContainer = advConnector.fullscreenContainer2;					
				}

				ArenaError error = new ArenaError("ArenaErrorDomain", 801);
				error.put("description", "No ad available");
				advConnector.adListener.hideAdError(fullscreenContainer, error);	
			}		
		}
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			// Views other than the six fall through without notifying anyone.
			if(view == advConnector.banner1WebView || view == advConnector.banner2WebView || view == advConnector.banner3WebView || view == advConnector.banner4WebView || view == advConnector.fullscreenWebView1 || view == advConnector.fullscreenWebView2)
			{
				//tell the adListener it's time to deal with this hit
				advConnector.adListener.attachWebView(view);
				
				//notify to core
				ArenaConnector.getInstance().notifyLinkTapped(url);
			}
			
			// Returning true tells the WebView the URL was handled, so no web view ever navigates
			// to a tapped link itself.
			return true;
		}

	}
