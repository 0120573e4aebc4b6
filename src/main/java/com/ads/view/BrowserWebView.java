/*
 * Web view for rich-media content, with JavaScript on, zoom off, no cache and no scroll bars. It
 * starts hidden, and nothing here makes it visible again. Its BrowserWebViewClient, which
 * getClient returns, opens every navigation in an external activity and calls a ready listener
 * when the page loads mraid.js. setLayout sizes and places the view, and reset clears it and hides
 * it again.
 */
package com.ads.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.lang.reflect.Method;

public class BrowserWebView extends WebView {

	// WebViewClient object for managing input interactions
	private BrowserWebViewClient client;
	
	public BrowserWebView(Context context) {
		super(context);
		configure();
	}
	
	// configure layout settings
	@SuppressLint("SetJavaScriptEnabled")
	private void configure() {
		// The client is created first, so that configure installs it and getClient hands out this
		// same instance.
		client = new BrowserWebViewClient();
		//set default settings
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		setBackgroundColor(Color.TRANSPARENT);
		setBackgroundDrawable(null);
        // On Honeycomb and later, software layer rendering is set by reflection. Any exception is
        // ignored, and the default layer type then stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        	try {        		
        		Method method = this.getClass().getMethod("setLayerType", int.class, Paint.class);
        		method.invoke(this, View.LAYER_TYPE_SOFTWARE, new Paint());
        	}
        	catch (Exception e) {}
        }
        
        setPadding(0, 0, 0, 0);
        //set view id
        setId(222);
        
        //get current settings
        WebSettings settings = getSettings();
        
        //enable javascript
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(false);
		settings.setSupportMultipleWindows(false);
		
		//disable zoom
		settings.setSupportZoom(false);
		settings.setBuiltInZoomControls(false);
		
		//enable image downloading
		settings.setLoadsImagesAutomatically(true);
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAppCacheEnabled(false);
		
		//set client settings 
		setWebChromeClient(new QuietChromeClient(this));
		setWebViewClient(client);
		setClickable(true);
		// The view starts GONE. reset treats GONE as already cleared.
		setVisibility(View.GONE);
	}

	//reset layout
	public void reset() {
		// If the view is already GONE, reset does nothing, so repeated calls are harmless.
		// Otherwise it wipes the shown page, the memory and disk cache, the back history and the
		// focus, and then hides the view.
		if (getVisibility() != View.GONE) {
			clearView();
			clearCache(true);
			clearHistory();
			clearFocus();
			setVisibility(View.GONE);
		}
	}

	//set size and position
	public void setLayout(int width, int height, int contentLeft, int contentTop, boolean placeAbove) {
		// Only width, height and contentTop are used. The left margin is zero, and contentLeft and
		// placeAbove are not read.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		params.leftMargin = 0;
		params.topMargin = contentTop;
		setLayoutParams(params);
	}
	
	// get instance of program WebViewClient object
	public BrowserWebViewClient getClient() {
		return client;
	}
	
}
