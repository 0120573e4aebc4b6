/*
 * Web view that shows one ad image from IconData, scaled by a script read from the classpath
 * resource OISimageScaler.js. setIcon stores the data. The first loadAd builds an HTML page that
 * holds the script and an img element with id ad. Later loadAd and updateImage calls only change
 * that element's src through JavaScript. When a page finishes loading, ScaledAdLoadListener tells
 * the finish listener and calls scaleAd. Touches reach the AdTouchListener through
 * ScaledAdTouchListener.
 */
package com.ads.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.ads.player.IconData;
import com.ads.player.PlayerResources;
import com.adsdk.net.UrlMacros;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class ScaledAdWebView extends WebView {

	//data model info
	IconData adData;
	
	// WebViewClient object for managing input interactions
	private AdWebViewClient webViewClient;
	
	//finish listener
	AdFinishListener finishListener;
	/**
	 * Read by ScaledAdTouchListener at the moment of each event, so replacing it takes effect on
	 * the next touch.
	 */
	AdTouchListener touchListener;	
	
	//loaded flag for image reloading
	private boolean loaded = false;
	
	public ScaledAdWebView(Context context) {
		super(context);
		initSettings();
		initTouch();
	}
	
	// init settings for view
	@SuppressLint("SetJavaScriptEnabled")
	private void initSettings() {
		//set default settings
		setVerticalScrollBarEnabled( false );
		setHorizontalScrollBarEnabled( false );
		setBackgroundColor( Color.TRANSPARENT );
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
        
        //set initial scale
		setInitialScale(50);
        
        setPadding(0, 0, 0, 0);
        
        //set view id
        setId(333);
        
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
		
		//set client settings 
		webViewClient = new AdWebViewClient();
		// After each finished page load, this listener tells the finish listener and runs scaleAd
		// again.
		webViewClient.setLoadListener(new ScaledAdLoadListener(ScaledAdWebView.this));
		setWebChromeClient(new ScaledAdChromeClient(this));
		setWebViewClient(webViewClient);
	}

	//set layout for view
	public void setAdLayout(int contentLeft, int contentTop, int width, int height) {
		// The argument order is left, top, width, height, unlike AdWebView.setAdLayout. Both
		// offsets become margins, so the parent must be a RelativeLayout.
		RelativeLayout.LayoutParams mIconParams = new RelativeLayout.LayoutParams(width, height);
		mIconParams.leftMargin = contentLeft;
		mIconParams.topMargin = contentTop;
		setLayoutParams(mIconParams);		
	}

	
	//Scaled Ad processing:
	final void scaleAd() {
		// Calls the scaleAd function of the loaded template. The template also calls it itself
		// when the image loads and when the body is resized.
		loadUrl("javascript:scaleAd();");
	}
	
    /**
     * Reads the script line by line and ends each line with a newline, because readLine strips
     * line breaks and a script line comment would otherwise swallow the code after it. Any failure
     * is printed and gives an empty string, and the page is then built without the script.
     */
    private String readScalerScript() {
		try {
	        StringBuffer fileData = new StringBuffer();
			// The relative name is resolved in the package of PlayerResources. If the resource is
			// missing, the stream is null and the reader throws, and the catch below handles that.
			InputStream stream = PlayerResources.class.getResourceAsStream("OISimageScaler.js");
	        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
	        String line;
	        while((line = reader.readLine()) != null) {
	            fileData.append(line + "\n");
	        }			
	        reader.close();
	        return fileData.toString();
	    } catch(Exception exc) {
	    	exc.printStackTrace();
	        return "";
	    }    	
    }
    
    
    
    
    //general processing:
  	final ScaledAdWebView getView() {
  		// Passed to the touch callbacks as the view that was touched.
  		return this;
  	}
  	
	/**
	 * Does nothing unless setIcon gave data with a non-empty imageUrl.
	 */
	public void loadAd() {
      if (this.adData != null && this.adData.imageUrl != null && this.adData.imageUrl.length() > 0) {
      	//get expanded url
      	String url = UrlMacros.expandMacros(this.adData.imageUrl);
      	
  	  	//draw new html template with image
  	    String loadscript = "<html><head>"+
  	  	        		    "<script type='text/javascript' language='javascript'> "+
  	  	        		    "var scaleMode = \"scale\"; "+readScalerScript()+
  	  	        		    "</script></head>"+
  	  	        		    "<body onresize=\"scaleAd();\" style=\"background-color:#FF0000; margin: 0px; padding: 0px;\">"+
  	  	        		    "<img src=\"" + TextUtils.htmlEncode(url) + "\" id=\"ad\" onload=\"scaleAd();\"/></body></html>";
  	  	
  	   	//load data into webview
  	  	if (!loaded) {
  	  		// The first call loads the whole template with an empty base URL and sets loaded.
  	  		// Later calls keep the page and its scaler and only point the img at the new URL.
  	  		// Changing src fires the img onload again, which reruns scaleAd. The URL is
  	  		// HTML-escaped for the attribute and JavaScript-escaped with jsString for the src
  	  		// swap.
  	  		loadDataWithBaseURL("", loadscript, "text/html", "utf-8", null);
  	  		loaded = true;
  	  	} else this.loadUrl("javascript:document.getElementById(\"ad\").src=\"" + jsString(url) + "\"");
  	  	
      }		
	}
	
	// update image
	public void updateImage() {
	  	// Same src swap as a repeated loadAd, but with updatedImageUrl. It is ignored when that
	  	// URL is null or empty, and it only works after loadAd has built the page that holds the
	  	// ad element.
	  	if (this.adData != null && this.adData.updatedImageUrl != null && this.adData.updatedImageUrl.length() > 0) 
	  		this.loadUrl("javascript:document.getElementById(\"ad\").src=\"" + jsString(UrlMacros.expandMacros(this.adData.updatedImageUrl)) + "\"");
	}
	
	// encode text for use inside a double-quoted javascript string literal
	private static String jsString(String value) {
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == '/' || c == ':' || c == '.' || c == '-' || c == '_' || c == '?' || c == '=' || c == '&' || c == ',') {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
	
	//set finish listener
	public void setFinishListener(AdFinishListener finishListener) {
		this.finishListener = finishListener;
	}
	
	// set info
	public void setIcon(IconData iconData) {
		// Only stores the data. loadAd or updateImage must be called before it shows.
		this.adData = iconData;
	}
	
	// set touch listener
	public void setTouchListener(AdTouchListener touchListener) {
		this.touchListener = touchListener;
	}	
	
	//initialize listeners
	private void initTouch() {
		setOnTouchListener(new ScaledAdTouchListener(this));
	}
	
}
