/*
 * Transparent web view without scroll bars that shows an ad page with JavaScript on, zoom off and
 * no caching. When a page finishes loading, AdWebViewLoadListener calls scaleAd, which runs the
 * page's own scaleAd script function. AdWebTouchListener sends each finger lift to the callback
 * given through setTouchListener. setAdLayout sets the view's size and its top offset inside a
 * RelativeLayout parent.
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

public class AdWebView extends WebView {

	// enabled flag
	private boolean enabled = true;
	
	// WebViewClient object for managing input interactions
	private AdWebViewClient webViewClient;
	
	//touch listener
	VideoTouchCallback touchListener;
	
	public AdWebView(Context context) {
		super(context);
		initSettings();
		initTouch();
	}
	
	//init view settings
	@SuppressLint("SetJavaScriptEnabled")
	private void initSettings() {
		//set default settings
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		setBackgroundColor(Color.TRANSPARENT);
		setBackgroundDrawable(null);
        // On Honeycomb and later, setLayerType is looked up by reflection and called with software
        // rendering. Any exception is ignored, and the default layer type then stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        	try {        		
        		Method method = this.getClass().getMethod("setLayerType", int.class, Paint.class);
        		method.invoke(this, View.LAYER_TYPE_SOFTWARE, new Paint());
        	}
        	catch (Exception e) {}
        }
        
        setPadding(0, 0, 0, 0);
        //set view id
        setId(444);
        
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
		// Every load goes to the network and the app cache is off, so each ad page is fetched
		// fresh.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAppCacheEnabled(false);
		
		//set client settings 
		webViewClient = new AdWebViewClient();
		// The load listener ties the end of each page load back to scaleAd on this view.
		webViewClient.setLoadListener(new AdWebViewLoadListener(this));
		setWebChromeClient(new AdWebChromeClient(this));
		setWebViewClient(webViewClient);
	}

	/**
	 * Calls a global scaleAd function in the loaded page, so it only has an effect once a page
	 * that defines that function is loaded.
	 */
	final void scaleAd() {
		loadUrl("javascript:scaleAd();");
	}
	
	//general listener processing:
	
	//init listeners
	private void initTouch() {
		setOnTouchListener(new AdWebTouchListener(this));
	}
	
    
    //general processing:

	
	//move to offset from top on screen
	public void setAdLayout(int width, int height, int contentLeft, int contentTop) {
		// Only width, height and contentTop are used. The left margin is fixed at zero, and
		// contentLeft is not read.
		if (enabled) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
			params.leftMargin = 0;
			params.topMargin = contentTop;
			setLayoutParams(params);
		}
	}
	
	//set touch listener
	public void setTouchListener(VideoTouchCallback callback) {
		touchListener = callback;
	}


}
