/*
 * Downloads a URL on a background thread and follows redirects by hand, so cookies can be copied
 * between the system cookie manager and each request. It then passes the body and content type to
 * the owner's callback on the main thread. fetch does the work and returns null on any failure.
 * deliverResult maps that null to onFailure and any other result to onSuccess.
 */
package com.adsdk.net;

import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.ads.player.AdController2;
import com.ads.player.DeviceInfo;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

import java.net.URI;

class CookieFetchTask extends AsyncTask<String, Void, FetchResult> {
	final UrlMacros owner;
	
	CookieFetchTask(UrlMacros owner) { this.owner = owner; }
	
	private void storeCookies(CookieManager cookieManager, String host, Header[] headers) {
		// Each Set-Cookie value is stored under the host of the request that received it, not
		// under the redirect target.
		int n = headers.length;
        for (int i=0; i<n; i++) {
        	String c = headers[i].getValue();
			DebugLog.verbose("get cookie: "+host);
        	cookieManager.setCookie(host, c);
        }		
	}
	
	protected FetchResult fetch(String... urls) {
		FetchResult result = null;
		
		CookieManager cookieManager = CookieManager.getInstance();
		
		// The sync manager is created here so that the getInstance().sync() call near the end has
		// an instance.
		CookieSyncManager.createInstance(AdController2.getAppContext());
        cookieManager.removeExpiredCookie();
        cookieManager.setAcceptCookie(true);
        
        String url = urls[0];
        
		DebugLog.verbose("GET " + url);
		
		String body = "";
		
		DefaultHttpClient httpClient = new DefaultHttpClient();
		CookieStore cookieStore = new BasicCookieStore();
		httpClient.setCookieStore(cookieStore);
		
		HttpParams params = httpClient.getParams();
	    HttpClientParams.setRedirecting(params, false); // disable automatic redirects
	    
		// Starts as a failure status, so a chain that ends without a 200 returns null.
		int status = 400;
		HttpResponse httpResponse = null;
		try {
			// handle redirects ourselves
			for(int i=0; i<=10; i++) {
				// The loop allows up to eleven requests: the first one plus ten redirects. An
				// empty url ends it early, and url is set empty after a 200 or after a non-200
				// with no Location header.
				if (url.length() <= 0) {break;}

				HttpGet httpGet = new HttpGet(url);
				String host = Uri.parse(url).getHost();
				
				// http agent info
				httpGet.addHeader("User-Agent", 
						DeviceInfo.getAppName()+", OIS v"+"1.10.0"+", "+DeviceInfo.getOs()+" v"+DeviceInfo.getOsVersion());
	            
	            // copy known cookie values to request
	            if (cookieManager.getCookie(host)!=null) {
	            	// The stored cookie string is split on ';' and each name=value pair is sent as
	            	// its own Cookie header. Entries with no '=', or with '=' as the first
	            	// character, are dropped.
	            	String[] hdrs = cookieManager.getCookie(host).split(";");
	            	for (String hdr : hdrs) {
	            		int sep = hdr.indexOf("=");
	            		if (sep>0) {
	            			String key = hdr.substring(0, sep).trim();
	            			String val = hdr.substring(sep+1).trim();
	            			DebugLog.verbose("send cookie: ("+key+")");
	            			httpGet.addHeader("Cookie", key+"="+val);
	            		}
	            	}
	            }
	            
				httpResponse = httpClient.execute(httpGet);
				
				status = httpResponse.getStatusLine().getStatusCode();
				if (status != HttpStatus.SC_OK) {
					Header[] headers = httpResponse.getHeaders("Location");
					if (headers != null && headers.length != 0) {
						// The last Location header is resolved against the current URL, so
						// relative targets work. The body is consumed first so the client can send
						// the next request.
						url = URI.create(url).resolve(headers[headers.length - 1].getValue()).toString();
						if (httpResponse.getEntity()!=null) {httpResponse.getEntity().consumeContent();}
					} else {url = "";} // stop on error
				} else {url = "";} // stop on success
				
				// This runs for every response, redirects included, so cookies set partway through
				// the chain are available to later hops.
				storeCookies(cookieManager, host, httpResponse.getHeaders("Set-Cookie"));
			}
			
			// After eleven redirects the last status is still not 200, so this returns null, the
			// same as for an error status.
			if (httpResponse == null || status != HttpStatus.SC_OK) {
				return null;
			}

			body = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
		} catch (Exception e) {
			DebugLog.warn("OIShttp.get " + url + " failed");
			e.printStackTrace();
			return null;
		} finally {
			// Shutdown runs on every path, including success, and only after the body has been
			// read.
			httpClient.getConnectionManager().shutdown();
		}
		
		CookieSyncManager.getInstance().sync();
		
		result = new FetchResult(owner);
		result.body = body;
		
		result.contentType = "";
		if (httpResponse != null && httpResponse.getFirstHeader("Content-Type") != null) {
			result.contentType = httpResponse.getFirstHeader("Content-Type").getValue();
		}
		
		return result;
	}

	protected void deliverResult(FetchResult result) {
		// When no callback is set, the result is silently dropped.
		if (owner.callback!=null && result!=null) {owner.callback.onSuccess(result.body, result.contentType);}
		else if (owner.callback!=null && result==null) {owner.callback.onFailure("");}
	}

	@Override
	protected FetchResult doInBackground(String... urls) {
		return fetch(urls);
	}

	@Override
	protected void onPreExecute() {
	}
	
	@Override
	protected void onPostExecute(FetchResult result) {
		deliverResult(result);
	}
}
