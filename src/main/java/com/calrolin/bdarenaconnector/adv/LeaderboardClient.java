/*
 * Runs leaderboard requests over a raw TCP socket and reports the outcome through a
 * LeaderboardListener. requestLeaderboards and requestScores first check for an active session.
 * They then build a nested method/params request from the session's auid, token, API key and the
 * device language, and hand it to a fetch thread. That thread calls fetchResponse, which connects,
 * waits for the server's welcome line, writes the request as JSON ending in a carriage return,
 * reads up to the next carriage return and Base64-decodes the reply. An overload reply names
 * another port to retry on. Each fetch opens and closes its own socket, so only the listener is
 * shared between calls.
 */
package com.calrolin.bdarenaconnector.adv;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Locale;

import org.json.JSONException;

import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.util.Base64Codec;
import com.calrolin.bdarenaconnector.util.FormParams;
import com.calrolin.bdarenaconnector.util.Logger;

/**
 * Client for the Leaderboards procedure.
 * 
 * @see LeaderboardListener
 * @hide
 */
public class LeaderboardClient {
	
	/**
	 * Both the request and the server's reply end with this carriage return: sendRequest appends
	 * it, and fetchResponse stops reading at the first one.
	 */
	private final String lineTerminator = "\r";
	
	private static final Object scoreMethodName = "get_score_for_player";

	/**
	 * The fetch threads call it from their own threads, so listener methods do not run on the
	 * thread that made the request.
	 */
	LeaderboardListener callback;
	
	protected LeaderboardClient(Context context,LeaderboardListener callback) {
		this.callback = callback;
	}
	
	/** Sends the request to the server.
	 * 
	 * @param request The request string.
	 * @param socket The network socket.
	 * @param writer The buffer for data sending.
	 * @return 0 if success, -1 if socket error, -2 if request is null.
	 */
	private int sendRequest(String request,Socket socket,BufferedWriter writer){
		int result = 0;
		
		if ((request != null) & (writer != null) & (socket != null)) {
			Logger.log("BDArenaLeaderboards","request sent -> " + request,ArenaConfig.isLeaderboardLogging());
			
			try {
				writer.write(request);
				writer.write(lineTerminator);
				// Without the flush, the BufferedWriter could keep a short request in memory and
				// the server would never receive it.
				writer.flush();
			} catch (SocketException e) {
				result = -1;
			} catch (IOException e) {
				result = -1;
			}
		}else {
			
			// If any argument is null, nothing is written. A null request gives -2 and takes
			// precedence; otherwise a missing socket or writer gives -1.
			result = (request == null)? -2 : -1;
			
		}
		return result;
	}
	
	/** Manages all comunication requirements.
	 * 
	 * @param request Post request
	 * @return null if connection error otherwise a decoded string contained server response
	 */
	final String fetchResponse(FormParams request){	
		
		// Every failure path returns this value while it is still null, so callers see any
		// connection or protocol failure as null. Only the success path assigns it.
		String response = null;
		String serverHost = ArenaConfig.getLeaderboardHost();
		int originalPort;
		// originalPort ends the loop. A pass that is redirected to a different port repeats with
		// that port, and the loop exits, returning null, when a redirect names the original port.
		int serverPort = originalPort = ArenaConfig.getLeaderboardPort();
		Socket socket = null;
		BufferedWriter writer = null;
		BufferedReader reader = null;

		do{
			//establish socket connection
			try {
				socket = new Socket(serverHost,serverPort);
				// Each read blocks for at most 60 seconds. A timeout raises
				// SocketTimeoutException, which ends the fetch with null.
				socket.setSoTimeout(60000);
				writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
				reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
			} catch (UnknownHostException e) {
				// The Socket constructor failed, so there is no new connection to close.
				return response;
			} catch(IOException | NullPointerException e){
				closeConnection(socket,writer,reader);
				return response;
			}

			//expect server welcome string or error
			String serverResponse = null;
			int numCharRead = 0;
			try {
				char[] buffer = new char[1024];
				// The greeting is expected within a single read of up to 1024 chars. A result of
				// -1 means the server closed the connection before greeting.
				numCharRead = reader.read(buffer,0,buffer.length);
				if (numCharRead == -1) {
					closeConnection(socket,writer,reader);
					return response;
				}
				serverResponse = new String(buffer,0,numCharRead);
			} catch (SocketTimeoutException e) {
				closeConnection(socket,writer,reader);
				return response;
			} catch (IOException e) {
				closeConnection(socket,writer,reader);
				return response;
			}

			// The greeting must match exactly, trailing newline included. A greeting split across
			// reads, or carrying extra text, falls through to the other branches.
			if (serverResponse.equals("welcome to arenaleaderboard\n")) {
				Logger.log("BDArenaLeaderboards","response received -> " + serverResponse,ArenaConfig.isLeaderboardLogging());
				//send request
				try {
					int s = 	sendRequest(request.toJsonObject().toString(),socket,writer);
					if (s == -1){
						closeConnection(socket,writer,reader);
						return response;
					}
				} catch (JSONException e) {
					closeConnection(socket,writer,reader);
					return response;
				}
				//wait for response
				char[] buffer = new char[512];
				String responseBuffer = "";
				
				try {
					// Chunks of up to 512 chars are appended until one contains the carriage
					// return. The text before it is kept and anything after it is dropped. For
					// example, chunks "QUJD" and "REVG\rX" give "QUJDREVG".
					while ((numCharRead = reader.read(buffer,0,buffer.length)) > 0) {
						String chunk = new String(buffer,0,numCharRead);
						Logger.log("BDArenaLeaderboards","rec: " + chunk,ArenaConfig.isLeaderboardLogging());
						int end = chunk.indexOf(lineTerminator);
						if (end != -1) {
						      responseBuffer += chunk.substring(0, end);
						      break;
						}else {
							responseBuffer += chunk;
						}

					}
					
					// -1 means the server closed before sending the terminator. This is treated as
					// failure even if some data already arrived.
					if (numCharRead == -1) {
						closeConnection(socket,writer,reader);
						return response;
					}
					closeConnection(socket,writer,reader);
					// The connection is closed before decoding, so the reply is parsed with no
					// socket held open.
					response = new String(Base64Codec.decode(responseBuffer));
					Logger.log("BDArenaLeaderboards","response received -> " + response,ArenaConfig.isLeaderboardLogging());
					return response;
				} catch (SocketTimeoutException e) {
					closeConnection(socket,writer,reader);
				} catch (IOException e) {
					closeConnection(socket,writer,reader);
				}
				return response;

			}else if(serverResponse.startsWith("server overloaded, retry connecting on port:")){

				try {

					// The port is the text after the fixed prefix once the whole reply is trimmed.
					// For example, "server overloaded, retry connecting on port:3031\n" gives
					// 3031. Text that is not a number ends the fetch with null.
					serverPort = Integer.valueOf(serverResponse.trim().substring("server overloaded, retry connecting on port:".length()));
					// The overloaded connection is closed before the loop reconnects to the port
					// just named.
					closeConnection(socket,writer,reader);
				} catch (NumberFormatException e) {
					closeConnection(socket,writer,reader);
					return response;
				}
			}else {
				// Any other greeting is an unknown reply and ends the fetch with null.
				closeConnection(socket,writer,reader);

				return response;
			}
		}while(originalPort != serverPort);
		// Reached only after a redirect names the original port, so no request was ever sent.
		closeConnection(socket,writer,reader);

		return response;
	}

	/** Closes all ports.
	 * 
	 */
	private void closeConnection(Socket socket,BufferedWriter writer,BufferedReader reader){

		// Each argument may be null, as on failure paths where a stream was never created. Close
		// errors are swallowed.
		try {
			if(writer != null){
				writer.close();
			}
			if(reader != null){
				reader.close();
			}
			if(socket != null){
				socket.close();
			}
		} catch (IOException e) {
		}
	}

	/** Asks the server for a list of availables leaderboards.
	 * 
	 * @see LeaderboardListener#onLeaderboardsLoaded(List)
	 * @see LeaderboardListener#onLeaderboardsError(ArenaError)
	 */
	public void requestLeaderboards() {
		
		String methodname = "get_leaderboards";
		
		// Without a session, the listener gets error 504 at once, on the caller's thread, and no
		// request is sent.
		if (ArenaConnector.getInstance().isSessionActive()==false) {
			ArenaError err = new ArenaError("ArenaErrorDomain",504);
			err.setInfo("description", "Authentication required");
			this.callback.onLeaderboardsError(err);
		}else {
			
			FormParams params = new FormParams();
			params.put("auid", ""+ArenaConnector.getInstance().getUserProfile().getAuid());
			params.put("accessToken", ArenaConnector.getInstance().getSessionToken());
			params.put("appKey", ArenaConnector.getInstance().getApiKey());
			
			// The language code of the device's default locale, such as "en".
			String language = Locale.getDefault().getLanguage();
			
			params.put("language", language);
			
			// The outer object carries the method name and the inner params object. fetchResponse
			// sends the whole thing as one JSON object.
			FormParams data = new FormParams();
			data.put("method", methodname);
			data.put("params", params);
			// The thread starts itself in its constructor, so this call returns at once and the
			// result arrives later on that thread.
			new LeaderboardsFetchThread(this,data);
		}

	}

	/** Asks the server for scores for a leaderboard.
	 * 
	 * @param leaderboardId The id of the required leaderboard.
	 * @param limit The max number of results.
	 * @param start The rank of the first result.
	 * 
	 * @see LeaderboardListener#onScoresLoaded(int, List)
	 * @see LeaderboardListener#onScoreError(int, ArenaError)
	 */
	public void requestScores(int leaderboardId, int start, int limit) {
		if (ArenaConnector.getInstance().isSessionActive()==false) {
			ArenaError err = new ArenaError("ArenaErrorDomain",504);
			err.setInfo("description", "Authentication required");
			this.callback.onScoreError(leaderboardId, err);
		}else {
			FormParams params = new FormParams();
			params.put("auid", ""+ArenaConnector.getInstance().getUserProfile().getAuid());
			params.put("accessToken", ArenaConnector.getInstance().getSessionToken());
			params.put("appKey", ArenaConnector.getInstance().getApiKey());
			// Numbers are sent as strings. ScoreFetchThread parses leaderboardId back out of this
			// map to tag its callbacks.
			params.put("leaderboardId",""+leaderboardId);
			params.put("start", ""+start);
			params.put("limit",""+limit);
			String language = Locale.getDefault().getLanguage();
			params.put("language", language);

			FormParams data = new FormParams();
			data.put("method","get_score_for_leaderboard");
			data.put("params", params);
			new ScoreFetchThread(this,data);
		}

	}
}
