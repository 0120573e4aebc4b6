package com.ads.view;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ads.player.AdController2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Signals MRAID readiness when the page requests mraid.js and sends every link out of the web
 * view.
 */
public class BrowserWebViewClient extends WebViewClient {

	private MraidReadyListener readyListener;

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void enableLayerType(WebView webView) {
	    // A missing method is ignored silently. Other reflection failures only print a stack
	    // trace.
	    try {
	        Method method = webView.getClass().getMethod("setLayerType", new Class[] { Integer.TYPE, Paint.class });
	        method.invoke(webView, new Object[] { View.LAYER_TYPE_SOFTWARE, null });
	    } catch (NoSuchMethodException ignore) {
	    } catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} 
	}	
	
	public void setReadyListener(MraidReadyListener readyListener) {
		this.readyListener = readyListener;
	}

	// MRAID listener on load resource
	@Override
	public void onLoadResource(WebView view, String url) {
		// Case-insensitive suffix match, so a URL with a query after mraid.js does not match. A
		// matching request is not passed to super.
		if (url.toLowerCase().endsWith("mraid.js")) {
			//create callback for ready listener 
			if (readyListener != null) readyListener.onReady();
		} else super.onLoadResource(view, url);
	}
	
	//listener on page finished load
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		//set transparent background
		view.setBackgroundColor(Color.TRANSPARENT);
		//set layer type
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) enableLayerType(view);
	}
	
	//click processing for rich media elements
	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		//open browser url
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Every navigation opens in an external activity, in a task of its own since the context
		// may be the application's. Returning true keeps the web view from loading it.
		AdController2.getAppContext().startActivity(intent);
		return true;
	}
	
}
