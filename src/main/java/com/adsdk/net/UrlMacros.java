/*
 * Prepares URLs and starts fetches. expandMacros replaces placeholder macros with a timestamp and
 * URL-encoded device values, then percent-encodes any unsafe characters left over. fetch hands the
 * result to a CookieFetchTask, which reports back through the callback field. Each macro is
 * recognised in three spellings: [name], %5Bname%5D and %name%.
 */
package com.adsdk.net;

import android.net.Uri;

import com.adsdk.core.DeviceIdType;
import com.ads.player.AdController2;
import com.ads.player.DeviceInfo;

import java.net.URLEncoder;

/**
 * This class can be used to resolve redirects and return the content at the final URL.
 * It is also able to handle cookies, so the response can well be site-specific content.
 */
@SuppressWarnings("deprecation")
public class UrlMacros {
    private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();

    public static String encodeUrl(String unicodeWithReserved) {
        final StringBuilder sb = new StringBuilder();
        for (char unicodeChar : unicodeWithReserved.toCharArray()) {
            // Letters, digits, the listed URL marks and '%' are kept as they are, so existing
            // escapes and URL structure survive.
            if ((unicodeChar >= '0' && unicodeChar <= '9')
                    || (unicodeChar >= 'a' && unicodeChar <= 'z')
                    || (unicodeChar >= 'A' && unicodeChar <= 'Z')
                    || ("-._~:/?#[]@!$&'()*+,;=".indexOf(unicodeChar) != -1) 
                    || unicodeChar == '%') {
                sb.append(unicodeChar);
            } else {
                // Uri.encode turns the char into UTF-8 percent escapes; for example, a space
                // becomes %20 and 'é' becomes %C3%A9.
                final String encodedStr = Uri.encode(Character.toString(unicodeChar));

                sb.append(encodedStr);
            }
        }

        return sb.toString();
    }
	
	public static String expandMacros(String url) {
		// One timestamp string fills all four cache-busting macros, so within a single URL they
		// all get the same value.
		String timestamp = "" + System.currentTimeMillis();
		
		// process special cases first
		url = url.replaceAll("%%", "%");
		
    	// These patterns contain no regex metacharacters, while the bracket forms below need [ and
    	// ] escaped.
    	url = url.replaceAll("%5Btimestamp%5D",     timestamp);
    	url = url.replaceAll("%5Bcachebuster%5D",   timestamp);
    	url = url.replaceAll("%5Brandom%5D",        timestamp);
    	url = url.replaceAll("%5Brandnum%5D",       timestamp);
    	// replace variants
    	
    	url = url.replaceAll("\\[timestamp\\]",     timestamp);
    	url = url.replaceAll("\\[cachebuster\\]",   timestamp);
    	url = url.replaceAll("\\[random\\]",        timestamp);
    	url = url.replaceAll("\\[randnum\\]",       timestamp);
    	    	
    	url = url.replaceAll("%timestamp%",         timestamp);
    	url = url.replaceAll("%cachebuster%",       timestamp);
    	url = url.replaceAll("%random%",            timestamp);
    	url = url.replaceAll("%randnum%",           timestamp);
    	
    	// render macros with device specific info 
    	if (url.indexOf("%5Bos%5D")>0 || url.indexOf("[os]")>0 || url.indexOf("%os%")>0) {
    		String v = URLEncoder.encode(DeviceInfo.getOs());
    		url = url.replaceAll("\\[os\\]",         v);
    		url = url.replaceAll("%5Bos%5D",         v);
    		url = url.replaceAll("%os%",             v);
    	}
    	if (url.indexOf("%5Bos_version%5D")>0 || url.indexOf("[os_version]")>0 || url.indexOf("%os_version%")>0) {
    		String v = URLEncoder.encode(DeviceInfo.getOsVersion());
    		url = url.replaceAll("\\[os_version\\]", v);
    		url = url.replaceAll("%5Bos_version%5D", v);
    		url = url.replaceAll("%os_version%",     v);
    	}
    	if (url.indexOf("%5Bscreen_res%5D")>0 || url.indexOf("[screen_res]")>0 || url.indexOf("%screen_res%")>0) {
    		String v = URLEncoder.encode(DeviceInfo.getScreenResolution());
    		url = url.replaceAll("\\[screen_res\\]", v);
    		url = url.replaceAll("%5Bscreen_res%5D", v);
    		url = url.replaceAll("%screen_res%",     v);
    	}
    	if (url.indexOf("%5Bcarrier%5D")>0 || url.indexOf("[carrier]")>0 || url.indexOf("%carrier%")>0) {
    		String v = URLEncoder.encode(DeviceInfo.getCarrier());
    		url = url.replaceAll("\\[carrier\\]",    v);
    		url = url.replaceAll("%5Bcarrier%5D",    v);
    		url = url.replaceAll("%carrier%",        v);
    	}
    	if (url.indexOf("%5Bconnection_type%5D")>0 || url.indexOf("[connection_type]")>0 || url.indexOf("%connection_type%")>0) {
    		String v = URLEncoder.encode(DeviceInfo.getConnectionType());
    		url = url.replaceAll("\\[connection_type\\]", v);
    		url = url.replaceAll("%5Bconnection_type%5D", v);
    		url = url.replaceAll("%connection_type%",     v);
    	}
    	if (url.indexOf("%5Borientation%5D")>0 || url.indexOf("[orientation]")>0 || url.indexOf("%orientation%")>0) {
    		String v = URLEncoder.encode(DeviceInfo.getOrientation());
    		url = url.replaceAll("\\[orientation\\]", v);
    		url = url.replaceAll("%5Borientation%5D", v);
    		url = url.replaceAll("%orientation%",     v);
    	}
    	if (url.indexOf("%5Bsdk_version%5D")>0 || url.indexOf("[sdk_version]")>0 || url.indexOf("%sdk_version%")>0) {
    		// This is the same literal that CookieFetchTask sends in its User-Agent header.
    		String v = URLEncoder.encode("1.10.0");
    		url = url.replaceAll("\\[sdk_version\\]", v);
    		url = url.replaceAll("%5Bsdk_version%5D", v);
    		url = url.replaceAll("%sdk_version%",     v);
    	}
    	if (url.indexOf("%5Bapp_name%5D")>0 || url.indexOf("[app_name]")>0 || url.indexOf("%app_name%")>0) {
    		String v = URLEncoder.encode(DeviceInfo.getAppName());
    		url = url.replaceAll("\\[app_name\\]",   v);
    		url = url.replaceAll("%5Bapp_name%5D",   v);
    		url = url.replaceAll("%app_name%",       v);
    	}
    	if (url.indexOf("%5Bgeo_lat%5D")>0 || url.indexOf("[geo_lat]")>0 || url.indexOf("%geo_lat%")>0) {
    		String v = URLEncoder.encode(DeviceInfo.getLatitude());
    		url = url.replaceAll("\\[geo_lat\\]",    v);
    		url = url.replaceAll("%5Bgeo_lat%5D",    v);
    		url = url.replaceAll("%geo_lat%",        v);
    	}
    	if (url.indexOf("%5Bgeo_long%5D")>0 || url.indexOf("[geo_long]")>0 || url.indexOf("%geo_long%")>0) {
    		String v = URLEncoder.encode(DeviceInfo.getLongitude());
    		url = url.replaceAll("\\[geo_long\\]",   v);
    		url = url.replaceAll("%5Bgeo_long%5D",   v);
    		url = url.replaceAll("%geo_long%",       v);
    	}
    	if (url.indexOf("%5Bscdid%5D")>0 || url.indexOf("[scdid]")>0 || url.indexOf("%scdid%")>0) {
    		// v stays empty when the id type matches no case, so the macro is removed from the
    		// URL.
    		String v = "";
    		// make the identifier configurable
    		DeviceIdType t = AdController2.getDeviceIdType();
    		
    		// Each configured id type reads its own DeviceInfo getter.
    		switch (t) {
    			case ANDROIDID:
    				v = URLEncoder.encode(DeviceInfo.getAndroidId());
    				break;
    			case EMEI:
    				v = URLEncoder.encode(DeviceInfo.getImei());
    				break;
    			case MACID:
    	    		v = URLEncoder.encode(DeviceInfo.getMacId());
    				break;
    			case CUSTOM:
    	    		v = URLEncoder.encode(DeviceInfo.getCustomId());
    				break;
			default:
				break;
    		}
    		
    		url = url.replaceAll("\\[scdid\\]", v);
    		url = url.replaceAll("%5Bscdid%5D", v);
    		url = url.replaceAll("%scdid%",     v);
    	}
    	

		/*
		 * Replace all special characters in the URL with their percent-encoded values,
		 * unless they are already percent-escaped values.
		 */
        url = encodeUrl(url);
		
		// The output can differ from the input even with no macros, because encodeUrl escapes
		// characters such as spaces or non-ASCII letters.
		return url;
    }
	
	/**
	 * Read by CookieFetchTask on the main thread when a fetch ends. When null, results are
	 * dropped.
	 */
	ResultCallback callback;
	
	/**
	 * Set a callback object to get notified about results that are coming in.
	 */
	public void setCallback(ResultCallback cb) {
		// The task reads this field at delivery time, so whichever callback is set at that moment
		// receives the result.
		callback = cb;
	}
	
	/**
	 * Asynchronously fetch a URL. The results (or errors) will be passed to the callback object provided with the method setCallback().
	 */
	public void fetch(String uri) {
		// A new task is made for each call, because an AsyncTask instance can execute only once.
		CookieFetchTask task = new CookieFetchTask(this);
		
		// Macros are expanded here on the calling thread, before the task starts.
		uri = expandMacros(uri);
      	task.execute(uri);
	}	
}
