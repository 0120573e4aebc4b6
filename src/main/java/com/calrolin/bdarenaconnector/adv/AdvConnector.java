/*
 * Fetches ad content from the adv server and feeds it into banner, fullscreen and ad clip views.
 * The constructor posts setUpViews to the main thread, which builds six fixed-size web views in
 * their containers, starts the refresh thread and sets ready. requestBannerAd and requestClipAd go
 * through requestAd, which builds a get_ad JSON request, opens a socket via connect, reads one
 * carriage-return-terminated reply with readResponse, and closes the socket. The Base64-decoded ad
 * body is returned. Failures reach the listener through reportError, routed by the latest adMode.
 */
package com.calrolin.bdarenaconnector.adv;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.util.Base64Codec;
import com.calrolin.bdarenaconnector.util.DeviceInfo;
import com.calrolin.bdarenaconnector.util.FormParams;
import com.calrolin.bdarenaconnector.util.FrequencyCapManager;
import com.calrolin.bdarenaconnector.util.Logger;
import com.calrolin.bdarenaconnector.data.ArenaEntryInfo;
import com.calrolin.bdarenaconnector.error.ArenaError;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

	/*
	 *  Requests ads from the adv server over a socket and shows them
	 *  in banner, fullscreen or ad clip views.
	 */  
	public class AdvConnector{
		//members
		protected Context context;
		/**
		 * Bound in setUpViews to the main looper, so runnables posted by loadHtml and
		 * requestClipAd touch views on the main thread.
		 */
		protected Handler handler;
		/**
		 * Overwritten at the start of every requestAd and read by reportError, so an error is
		 * routed by the type of the most recent request.
		 */
		protected int adMode; //0 banner, 1 fullscreen image, 2 ad clip
			
		//webViews
		protected AdWebView banner1WebView;//banner 320x53
		protected AdWebView banner2WebView;//banner 300x250
		protected AdWebView banner3WebView;//banner 468x60
		protected AdWebView banner4WebView;//banner 728x90
		/**
		 * requestAd and AdWebViewClient pair banner web view N with container N and slot N by the
		 * shared number, 1 to 4.
		 */
		protected LinearLayout bannerContainer1, bannerContainer2, bannerContainer3, bannerContainer4;
		/**
		 * Each slot is replaced by a new active AdSlot when a request for its format starts, and
		 * is set inactive once the server's reply has been read.
		 */
		protected AdSlot bannerSlot1, bannerSlot2, bannerSlot3, bannerSlot4;
		
		/**
		 * Index 1 is the 320x480 dp smartphone format (banner format 5) and index 2 the 1024x768
		 * dp tablet format (format 6).
		 */
		protected AdWebView fullscreenWebView1;
		protected AdWebView fullscreenWebView2;
		protected LinearLayout fullscreenContainer1;
		protected LinearLayout fullscreenContainer2;
		protected AdSlot fullscreenSlot1;
		protected AdSlot fullscreenSlot2;

		/**
		 * False until setUpViews has finished on the main thread; before that the views, handler
		 * and pendingClips are still null.
		 */
		protected boolean ready;
		
		//HTML template for banners
		protected String bannerTemplate = "<html><head></head><body style=\"margin:0; background-color:transparent\"><div style=\"width:%dpx; height:auto; display:table-cell; vertical-align:middle; text-align:center;\">%s</div></body></html>";
		
		//our event listener
		protected AdViewListener adListener;
		
		//line terminator
		protected final String lineTerminator = "\r";
		
		//environment information 
		protected String userAgent;

		//banner refresh and clip handling members
		protected AdRefreshThread bannerRefreshThread;
		protected boolean bannerRefresh1;
		protected boolean bannerRefresh2;
		protected boolean bannerRefresh3;
		protected boolean bannerRefresh4; 
		/**
		 * Holds a listener for every clip posted to load whose playback has not ended; entries are
		 * added by ClipViewRunnable on the main thread and removed by the listener itself.
		 */
		protected ArrayList<AdClipListener> pendingClips;

		
		//socket
		protected Socket socket;
		//buffered writer
		protected BufferedWriter writer;
		//buffered reader
		protected BufferedReader reader;
		//stopped flag
		protected boolean stopped;
		
		//connection members
		protected String host;
		/**
		 * The configured port; connect follows redirects on a local copy and never changes this
		 * field, which it compares against to stop a redirect back to it.
		 */
		protected int port;

		
		/*
		 * Constructor
		 */
		protected AdvConnector(Context context, AdViewListener adListener)
		{
			// Host and port are read once here, so later ArenaConfig changes don't reach this
			// connector.
			this.port = ArenaConfig.getAdvPort();
			this.host = ArenaConfig.getAdvHost();
			this.adListener = adListener;
			
			//set up the views on the main thread
			Handler h = new Handler(context.getMainLooper());
			// The constructor itself only stores config; every view field stays null until this
			// posted runnable runs, which ready reports.
			h.post(new StartupRunnable(this, context));
		}	

		/**
		 * Must run on the main thread because it creates views and a Handler bound to the calling
		 * thread's looper; StartupRunnable provides that. Each web view gets its own
		 * AdWebViewClient and a frequency-cap slot identifier that onPageFinished counts against.
		 */
		void setUpViews(Context context){
			this.context = context;
			//create Handler
			this.handler = new Handler();
			
			//create containers
			bannerContainer1 = new LinearLayout(context);
			bannerContainer1.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			
			bannerContainer2 = new LinearLayout(context);
			bannerContainer2.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			
			bannerContainer3 = new LinearLayout(context);
			bannerContainer3.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			
			bannerContainer4 = new LinearLayout(context);
			bannerContainer4.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

			
			fullscreenContainer1 = new LinearLayout(context);
			fullscreenContainer1.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			
			fullscreenContainer2 = new LinearLayout(context);
			fullscreenContainer2.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT));

			
			//create webviews
			this.banner1WebView = new AdWebView(context);
			this.banner1WebView.setWebViewClient(new AdWebViewClient(this));
			banner1WebView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(320), dpToPx(53)));
			this.banner1WebView.setFrequencyCapSlotIdentifier("DEFAULT_BANNER_320x53");
			
			this.bannerContainer1.addView(this.banner1WebView);
			
			
			this.banner2WebView = new AdWebView(context);
			this.banner2WebView.setWebViewClient(new AdWebViewClient(this));
			banner2WebView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(300), dpToPx(250)));
			this.banner2WebView.setFrequencyCapSlotIdentifier("DEFAULT_BANNER_300x250");
			this.bannerContainer2.addView(this.banner2WebView);

			
			this.banner3WebView = new AdWebView(context);
			this.banner3WebView.setWebViewClient(new AdWebViewClient(this));
			banner3WebView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(468), dpToPx(60)));
			this.banner3WebView.setFrequencyCapSlotIdentifier("DEFAULT_BANNER_468x60");
			this.bannerContainer3.addView(this.banner3WebView);
			
			
			this.banner4WebView = new AdWebView(context);
			this.banner4WebView.setWebViewClient(new AdWebViewClient(this));
			banner4WebView.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(728), dpToPx(90)));
			this.banner4WebView.setFrequencyCapSlotIdentifier("DEFAULT_BANNER_728x90");
			this.bannerContainer4.addView(this.banner4WebView);
			
			
			
			this.fullscreenWebView1 = new AdWebView(context);
			this.fullscreenWebView1.setWebViewClient(new AdWebViewClient(this));
			this.fullscreenWebView1.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(320), dpToPx(480)));
			this.fullscreenWebView1.setFrequencyCapSlotIdentifier("DEFAULT_BANNER_FULLSCREEN_SMARTPHONE");
			this.fullscreenContainer1.addView(this.fullscreenWebView1);
			
			
			this.fullscreenWebView2 = new AdWebView(context);
			this.fullscreenWebView2.setWebViewClient(new AdWebViewClient(this));
			this.fullscreenWebView2.setLayoutParams(new LinearLayout.LayoutParams(dpToPx(1024), dpToPx(768)));
			this.fullscreenWebView2.setFrequencyCapSlotIdentifier("DEFAULT_BANNER_FULLSCREEN_TABLET");
			this.fullscreenContainer2.addView(this.fullscreenWebView2);

			
			
			//initial values
			ready = false;
			bannerSlot1 = new AdSlot(this, false);
			bannerSlot2 = new AdSlot(this, false);
			bannerSlot3 = new AdSlot(this, false);
			bannerSlot4 = new AdSlot(this, false);
			bannerRefresh1 = true;
			bannerRefresh2 = true;
			bannerRefresh3 = true;
			bannerRefresh4 = true;
			fullscreenSlot1 = new AdSlot(this, false);
			fullscreenSlot2 = new AdSlot(this, false);

			//extract unique environment characteristics
			userAgent = this.banner1WebView.getSettings().getUserAgentString();
			// A null user agent becomes an empty string so requestAd never sends a null user_agent
			// parameter.
			if(userAgent == null)
				userAgent = "";
							
			//start the refresh thread
			bannerRefreshThread = new AdRefreshThread(this);
			bannerRefreshThread.start();
						
			
			pendingClips = new ArrayList<>();
			// Set last, so ready being true means every field above, including pendingClips, has
			// been created.
			ready = true;
		}
		
		/*
		 * Private Methods
		 */

		//tools
		protected int dpToPx(int dp) {
			// applyDimension multiplies by the display density and the cast truncates, so 53 dp on
			// a 1.5 density screen gives 79.5 and then 79 px.
			int pixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.context.getResources().getDisplayMetrics());
			return pixels;
		}
		
		//socket communication
		protected int sendRequest(String request)
		{
			// Returns 0 when the request and its terminator were written and flushed, -2 for a
			// null request, and -1 when no connection is open or the write failed; connect treats
			// only -1 as failure.
			int result = -1;
			{
				//validate request
				if(request == null)
				{
					result = -2;//bad request
				}
				else if(socket == null || writer == null)
				{
					//no connection, nothing is sent
				}
				else
				{
					//send through buffered socket writer
					Logger.log("BDArenaAdvConnector","request sent -> " +(request).toString(), ArenaConfig.isPlayLogging());
					try {
						writer.write(request);
						// The server reads up to this carriage return, which marks the end of the
						// request.
						writer.write(lineTerminator);
						writer.flush();
						
						result = 0;
					} catch (IOException e) {
					}					
				}
				
			}
			return result;
		}
		
		/**
		 * Returns the first line the server sends, up to but not including the first carriage
		 * return; text after it in the same chunk is dropped. It returns null if the stream ends
		 * first, the socket read timeout expires, or reader is null because no connection is open.
		 */
		protected String readResponse()
		{
			String response = null;
			//read from the buffered socket reader until a carriage return is read
			char[] buffer = new char[512];//the buffer
			String data = "";//the string
			int numRead = 0;//number of read chars
			int lineLoc;//terminator location
			try{
				while((numRead = reader.read(buffer, 0, buffer.length)) != -1)
				{
	                String readData = new String(buffer, 0, numRead);
	                // The terminator is searched only in the newly read chunk, so earlier chunks
	                // are kept whole; chunks {"resp and onse":1}\r give the response
	                // {"response":1}.
	                if((lineLoc = readData.indexOf("\r")) == -1)
	                    data += readData;
	                else
	                {
	                    data += readData.substring(0, lineLoc);
	                    response = data;
	                    Logger.log("BDArenaAdvConnector","response received -> " +response, ArenaConfig.isPlayLogging());
	                    break;
	                }
	            }

			}catch (NullPointerException | IOException e)
			{
			}
			
			return response;
		}

		
		/**
		 * Synchronized because every request shares the socket, writer, reader and adMode fields,
		 * so a second caller waits until the first connection is closed. param needs adType
		 * ("banner", "fullscreen_image" or "clip") and, for the first two, bannerFormatString. The
		 * decoded ad body is returned on "ad_received" and null otherwise, with the reason sent
		 * through reportError.
		 */
		protected synchronized String requestAd(FormParams param)
		{
			//in case of banner refresh the new banner is returned, in case of fullscreen the view is already attached

			String adString = null;
			try{
				

					String adType = (String) param.get("adType");
					String bannerFormatString = (String) param.get("bannerFormatString");
					
					LinearLayout container = null;//banner, fullscreen
					View externalContainer = null;//clip
					AdWebView webView = null;//banner
					AdSlot adSlot = null;
			
			
			//determine the adMode
			if(adType.equals("clip")){
				adMode = 2;//ad clip
				
				externalContainer = (View) param.get("clipContainerView");
			}else if(adType.equals("banner")){
				adMode = 0;//banner
				// bannerFormatString "2" picks slot, container and web view 2, the 300x250 dp
				// banner; a number outside 1 to 4 leaves them null, and the check below returns
				// null.
				switch(Integer.valueOf(bannerFormatString)){
				case 1:
					bannerSlot1 = new AdSlot(this, true);
					adSlot = bannerSlot1;
					container = bannerContainer1;
					webView = banner1WebView; 
					break;
				case 2:
					bannerSlot2 = new AdSlot(this, true);
					adSlot = bannerSlot2;
					container = bannerContainer2;
					webView = banner2WebView;
					break;
				case 3:
					bannerSlot3 = new AdSlot(this, true);
					adSlot = bannerSlot3;
					container = bannerContainer3;
					webView = banner3WebView;
					break;
				case 4:
					bannerSlot4 = new AdSlot(this, true);
					adSlot = bannerSlot4;
					container = bannerContainer4;
					webView = banner4WebView;
					break;
				}
			}else if(adType.equals("fullscreen_image")){
				adMode = 1;//full screen


				/*
				 * the fullscreen ad is also treated as a slot
				 */
				switch(Integer.valueOf(bannerFormatString)){
				case 5://smartphone
					fullscreenSlot1 = new AdSlot(this, true);
					adSlot = fullscreenSlot1;
					container = fullscreenContainer1;
					webView = fullscreenWebView1;
					break;
				case 6://tablet
					fullscreenSlot2 = new AdSlot(this, true);
					adSlot = fullscreenSlot2;
					container = fullscreenContainer2;
					webView = fullscreenWebView2;
					break;
				}
			}

			// A clip only needs the external container; this returns null without calling
			// reportError.
			if(container == null && externalContainer == null && webView == null)//we need a target
				return null;
			
			
			String environment = "live";

			// "sandbox" is sent whenever logging is enabled in ArenaConfig, otherwise "live".
			if(ArenaConfig.isLoggingEnabled())
				environment = "sandbox";
				
			
			//prepare the request
			FormParams request = new FormParams();
			request.put("method", "get_ad");

			FormParams parameters = new FormParams();
			
			// The token and the Base64-encoded device fields are added only while a session is
			// active; otherwise the request goes out without them.
			if(ArenaConnector.getInstance().isSessionActive())
			{
				parameters.put("access_token", ArenaConnector.getInstance().getSessionToken());
				parameters.put("device_system_name", Base64Codec.encode(ArenaConnector.getInstance().getUserProfile().getSystemName().getBytes()));
				parameters.put("device_system_version", Base64Codec.encode(ArenaConnector.getInstance().getUserProfile().getSystemVersion().getBytes()));
				parameters.put("device_model", Base64Codec.encode(ArenaConnector.getInstance().getUserProfile().getModel().getBytes()));
			}
			
			parameters.put("user_agent", userAgent);
			parameters.put("app_key", ArenaConnector.getInstance().getApiKey());
			parameters.put("ad_type", adType);
			parameters.put("environment", environment);
			parameters.put("banner_format", bannerFormatString); 
			parameters.put("app_version", DeviceInfo.getAppVersion(this.context));
			parameters.put("app_identifier", DeviceInfo.getAppIdentifier(this.context));
			parameters.put("sdk_version", "2.8.2");
			
			//save them in form parameter
			request.put("params", parameters);
				
			//send the request
			String jsonString = null;
			// connect returns 1 only after the request was written; in every other case jsonString
			// stays null.
			if(connect(request) > 0){
			
					//read from the reader
					jsonString = readResponse();
					
					//disconnect
					disconnect();
			}
			
			// The slot is cleared whether or not a reply arrived, so active is true only while the
			// request is in progress.
			if(adSlot != null)
			{
				adSlot.setActive(false);
			}

			JSONObject response = new JSONObject(jsonString);
			
			//check for errors
			String responseType = response.getString("response");
			// "no_ad_available" gives error 801, "adv_not_enabled" gives error 802, and
			// "ad_received" decodes the Base64 "data" field; any other value returns null without
			// an error.
			if(responseType == null || responseType.equals("no_ad_available"))
			{
				//notify no ads available
					ArenaError error = new ArenaError("ArenaErrorDomain", 801);
					error.put("description", "No ad available");
					reportError(error);			
			}else if(responseType.equals("adv_not_enabled"))
			{
				//notify ads not enabled
				Logger.log("BDArenaAdvConnector","BDArenaConnector : ADV feature is currently not enabled for your application. If you like to activate the ADV feature, please contact us at support@sdk-vendor.example", ArenaConfig.isPlayLogging());
				ArenaError error = new ArenaError("ArenaErrorDomain", 802);
				error.put("description", "Adv not enabled");
				reportError(error);
			}else if(responseType.equals("ad_received"))
			{
				//let's read the string to display it in the webview
				String body = new String(Base64Codec.decode(response.getString("data"))); 
				if(body != null)
					adString  = body;
			}
		}catch (NullPointerException e) {
				// Every failure while building, sending or parsing is reported the same way as an
				// empty reply, with error 801.
				ArenaError error = new ArenaError("ArenaErrorDomain", 801);
				error.put("description", "No ad available");
				reportError(error);
 
			} catch (JSONException e) {
				ArenaError error = new ArenaError("ArenaErrorDomain", 801);
				error.put("description", "No ad available");
				reportError(error);
			} catch (IOException e) {
				ArenaError error = new ArenaError("ArenaErrorDomain", 801);
				error.put("description", "No ad available");
				reportError(error);	
			}

			return adString;			
		}
		
		
		//webView interaction
		protected void loadHtml(AdWebView targetWebView, String htmlString, int bannerFormat)
		{
			// Posts the load to the main-thread handler, so callers on other threads can use it;
			// it returns before the HTML is loaded.
			handler.post(new LoadHtmlRunnable(this, targetWebView, htmlString));
		}
		
		/*
		 * Reports the error
		 */
		protected void reportError(ArenaError error)//generic error reporter
		{
			// Every branch passes a null container, so the listener cannot tell which view failed;
			// an adMode outside 0 to 2 reports nothing.
			if(adMode == 0)
			{
				//just call the adListener
				adListener.showAdError(null, error);
			}else if(adMode == 1)
			{
				//just call the adListener
				adListener.hideAdError(null, error);
			}else if(adMode == 2)
			{
				//just call the adListener so it knows that there is no ad clip
				adListener.showBannerError(null, error);
			}
		}



		/**
		 * Opens the socket, checks the server's greeting and sends the request, returning 1 on
		 * success and -1 on any failure, with the socket closed in the failure cases. The greeting
		 * must arrive whole in the first read of up to 1024 characters and match exactly, newline
		 * included; anything else closes the connection.
		 */
		protected int connect(FormParams request)
		{
			int result = -1;
			int initialPort = port;
			String initialHost = host;
			while(true)
			{
				try {
				
				socket = new Socket(initialHost, initialPort);
				
				//set a timeout for reading from the open socket
				int TIMEOUT_MILLIS = 30000;
				// Applies to every later read on this socket, including readResponse, so a silent
				// server blocks for at most 30 seconds per read.
				socket.setSoTimeout(TIMEOUT_MILLIS);
				
				//open a socket writer and reader
				//socket writer
				writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
				//socket reader
				reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				
				//the server greets with a welcome line before the request is sent
				String responseString = null;

				char[] buffer = new char[1024];
				int numRead = 0;
				
				if((numRead = reader.read(buffer, 0, buffer.length)) != -1)
				{
					responseString = new String(buffer, 0, numRead);
					if(responseString.equals("welcome to arena adv\n"))
					{
						Logger.log("BDArenaAdvConnector", "response received -> " +responseString, ArenaConfig.isPlayLogging());
						
						// -2 can't occur here since the request string is never null, so any
						// result other than -1 counts as sent.
						int requestResult = sendRequest(request.toJsonObject().toString());
						if(requestResult == -1)
						{
							disconnect();
							break;
						}else
						{
							result = 1;
							break;
						}
						
					}else if(responseString.startsWith("server overloaded, retry connecting on port:"))
					{
						//the server names another port to connect to
						disconnect();
						try {
							// Example: a greeting naming port 5001 after the prefix and a newline
							// is trimmed, the text after the prefix parses to 5001, and the loop
							// reconnects to the same host on port 5001.
							initialPort = Integer.valueOf(responseString.trim().substring("server overloaded, retry connecting on port:".length()));
						} catch (NumberFormatException e) {
							break;
						}
					}else
					{
						disconnect();//an unknown greeting
						break;
					}
					
				}else 
				{
					disconnect();//nothing read
					break;
				}
				}catch (UnknownHostException e)
				{
					disconnect();//host not found
					break;
				}catch (SocketTimeoutException e) {
					disconnect();
					break;
				} catch (IOException e) {
					disconnect();
					break;
				} catch (JSONException e) {
					disconnect();//something went wrong with the request/parameters
					break;
	
				}
				
				//a server that names its own port again stays overloaded
				if (port == initialPort) {
					// Reached only after a redirect; if the named port equals the configured one,
					// the loop stops with -1 instead of reconnecting.
					Logger.log("BDArenaAdvConnector", "server overloaded", ArenaConfig.isPlayLogging());
					break;
				}
			}
			
			return result;
		}
		
		
		//helpers
		protected String requestBannerAd(int formatIndex)
		{
			// formatIndex 1 to 4 selects the container, and showAd is told about it before the
			// blocking request starts; any other index passes null to showAd, and requestAd
			// returns null.
			String banner = null;
			
			LinearLayout bannerContainer = null;
			
			switch(formatIndex){
			case 1:
				bannerContainer = bannerContainer1;
				break;
			case 2:
				bannerContainer = bannerContainer2;
				break;
			case 3:
				bannerContainer = bannerContainer3;
				break;
			case 4:
				bannerContainer = bannerContainer4;
				break;
			}
			
			adListener.showAd(bannerContainer);
			
			FormParams param = new FormParams();
			param.put("adType", "banner");
			param.put("bannerFormatString", Integer.valueOf(formatIndex).toString());
			
			banner = requestAd(param);
			return banner;
		}
		
		

		
		/**
		 * Closes writer, reader and socket and nulls each, so sendRequest and readResponse see no
		 * connection afterwards and a repeat call does nothing.
		 */
		protected void disconnect() {
			try {
				if (writer != null) {
					writer.close();
					writer = null;
				}
				if (reader != null) {
					reader.close();
					reader = null;
				}
				if (socket != null) {
					socket.close();
					socket = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		
		/**
		 * Blocks on the server round trip through requestAd, so it belongs on a worker thread; the
		 * clip view itself is built later on the main thread by ClipViewRunnable. A missing
		 * clipData or label falls back to the label "DEFAULT", which is also the key for the daily
		 * frequency cap.
		 */
		protected void requestClipAd(Context context, RelativeLayout clipView, ArenaEntryInfo clipData)
		{
			if(clipData == null)
			{
				clipData = new ArenaEntryInfo();
			}
			
			if(clipData.getLabel() == null)
			{
				clipData.setLabel("DEFAULT");
			}
			
			if(!FrequencyCapManager.getInstance().isAllowed(clipData.getLabel()))
			{
				ArenaError error = new ArenaError("ArenaErrorDomain", 804);
				error.put("description", "Daily cap reached");
				
				adListener.showBannerError(clipView, error);
				return;
			}
				
			FormParams request = new FormParams();
			request.put("adType", "clip");
			request.put("clipContainerView", clipView);
			String adString = requestAd(request);
			
			
			if(adString != null)
			{
				//create ad clip view
				handler.post(new ClipViewRunnable(this, context, clipView, clipData, adString));
				
			}
			
		}
		/**
		 * 
		 * @param clipContainerView	the view the ad clip was requested in
		 */
		
		protected void playClip(RelativeLayout clipContainerView)
		{
			// Starts playback on the first pending clip whose container is the given view, matched
			// by identity. It loops over a copy because listeners remove themselves from
			// pendingClips on finish or failure, which may happen during play(). Without a match,
			// error 803 tells the caller that requestClipAd must run first for that view.
			boolean found = false;
			
			ArrayList<AdClipListener> copy = new ArrayList<>(pendingClips); 
			for(AdClipListener li : copy)
			{
				
				if(li.getAdView().getContainerView() == clipContainerView)
				{
					found = true;
					li.getAdView().play();
					break;
				}
			}
			
			if(!found)
			{
				Logger.log("BDArenaAdvConnector", "In order to play an ad clip within an UIView, you need to call 'advRequestAdClipInView:' first.", ArenaConfig.isPlayLogging());
				ArenaError error = new ArenaError("ArenaErrorDomain", 803);
				error.put("description", "Cannot play ad clip because the ad request missing");
				adListener.showBannerError(clipContainerView, error);

			}
			
		}
		
		
		
	}
