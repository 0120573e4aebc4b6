/*
 * Keeps one long-lived socket to the play server and writes form-encoded requests on it, each
 * ending in a carriage return. setHost and setPort must come before connect. connect creates the
 * socket, which marks the connection as opening, and connects on a separate thread. Requests sent
 * while the connection is opening are queued, and opened flushes them once a writer exists.
 * refresh closes the current socket and opens a new one. socket, writer and pendingRequests are
 * changed only under this object's monitor.
 */
package com.calrolin.bdarenaconnector.adv;

import android.content.Context;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.util.Base64Codec;
import com.calrolin.bdarenaconnector.util.DeviceInfo;
import com.calrolin.bdarenaconnector.util.FormParams;
import com.calrolin.bdarenaconnector.util.Logger;

/**
 * Client for the Arena Play procedure.
 * 
 * @see PlayListener
 * 
 * @hide
 */
public class PlayConnector {
	
	private final int maxRetries = 10;
	
	private final String lineTerminator = "\r";
	
	private Context context;
	
	private long lastTimestamp;
	
	private Socket socket;
	
	private int port;
	
	private String host;
	
	private PlayListener listener;
	
	private String sessionToken;
	
	private BufferedWriter writer;
	
	/**
	 * Requests that arrived while the socket existed but had no writer yet. opened drains this
	 * list and then clears it.
	 */
	private ArrayList pendingRequests = new ArrayList();
	
	private Object lock = new Object();
	
	protected PlayConnector(Context context, PlayListener listener) {
		this.context = context;
		lastTimestamp = -1;
		socket = null;
		this.listener = listener; 
		sessionToken = "";
		port = -1;
	
	}
	
	/** Sends the request through the comunication socket.
	 * 
	 * @param request The request.
	 * @return 0 if success (or waiting for the opening connection), -1 if socket error, -2 if request is null. 
	 */
	private synchronized int sendRequest(String request){

		// The result starts as failure. With no socket at all, or when the write throws, it stays
		// -1 and the request is dropped.
		int result = -1;
		
		if (request == null) {	
			result = -2;		
		}	
		else{		
			// There are three states: socket and writer both set means open, socket without writer
			// means opening, and no socket means no connection.
			if ((socket != null) & (writer != null)){
				Logger.log("BDArenaPlayConnector","request sent -> " + request,ArenaConfig.isOfflineMode());
				try {
					writer.write(request);
					writer.write(lineTerminator);
					writer.flush();
					result = 0;
				} catch (IOException e) {}
			}
			else if (socket != null) {
				// the connection is still opening: the request goes out once it is open
				pendingRequests.add(request);
				result = 0;
			}
		}
		return result;
	}
	
	/** Sends player profile updates.
	 * 
	 */
	protected void sendProfileUpdate(){
		
		// With no socket, nothing is built or sent, so profile updates made while disconnected are
		// lost rather than queued.
		if (socket != null) {
			PlayerData userProfile = ArenaConnector.getInstance().getUserProfile();
			FormParams request = new FormParams();
			request.put("method", "arena_internal_profile_did_update");
			String auid = Integer.valueOf(userProfile.getAuid()).toString();
			request.put("auid", auid);
		
			// The session token and the udid are Base64-encoded before going into the form, while
			// auid goes in as plain digits.
			String accessToken = Base64Codec.encode(ArenaConnector.getInstance().getSessionToken().getBytes());
			String udid = Base64Codec.encode(com.calrolin.bdarenaconnector.util.DeviceInfo.getUdid().getBytes());
			request.put("access_token", accessToken);
			request.put("udid", udid);
			
			sendRequest(request.toFormString());
			
		}
}

	/** Defines the server host.
	 * 
	 * @param host The server host, from the auth reply.
	 */
	protected void setHost(String host) {
		this.host = host;
	}
	
	/** Opens the connection to the play server, when the auth reply has named it and no connection
	 * is open: the socket is made here and connected on a thread of its own.
	 */
	protected synchronized void connect() {
		// Returns without doing anything if a socket already exists, open or opening, or if no
		// host is known yet. Repeated calls therefore open at most one connection.
		if (socket != null || host == null) {
			return;
		}
		final Socket opening = new Socket();
		// Setting socket before the thread starts marks the connection as opening, so sendRequest
		// queues requests instead of dropping them.
		socket = opening;
		new Thread(new Runnable() {
			@Override
			public void run() {
				BufferedWriter opened = null;
				try {
					// The connect blocks only this background thread, never the caller of connect.
					opening.connect(new InetSocketAddress(host, port));
					opened = new BufferedWriter(new OutputStreamWriter(opening.getOutputStream()));
				} catch (IOException e) {
				}
				// Runs on both success and failure. A null writer tells opened that the attempt
				// failed.
				opened(opening, opened);
			}
		}).start();
	}
	
	/** The connection is open (or, without a writer, failed): the requests that waited for it go out. */
	private synchronized void opened(Socket opening, BufferedWriter openedWriter) {
		// A refresh may have replaced the socket while this attempt was connecting. The result of
		// such a stale attempt is ignored.
		if (socket != opening) {
			return;
		}
		if (openedWriter == null) {
			// On failure the socket is cleared. The queued requests below then find no connection
			// and are dropped with -1, and a later connect can try again.
			socket = null;
		}
		writer = openedWriter;
		for (Object request : pendingRequests) {
			// Because writer is already set, each queued request is written directly, in the order
			// it was queued, instead of being queued again. The monitor is re-entrant, so calling
			// sendRequest here is allowed.
			sendRequest((String) request);
		}
		pendingRequests.clear();
	}
	
	/** Closes the connection and opens a new one, so the server sees the current session.
	 * 
	 */
	protected void refresh() {
		// Closing and clearing happen under the monitor, so sendRequest never sees a closed socket
		// paired with a live writer. connect is called after the monitor is released and takes it
		// again itself.
		synchronized (this) {
			try {
				if (socket != null) {
					socket.close();
				}
			} catch (IOException e) {
			}
			socket = null;
			writer = null;
		}
		connect();
	}
	
	/** Defines the server port.
	 * 
	 * @param port The server port.
	 */
	protected void setPort(int port) {
		// Must be set before connect, because the connecting thread reads port when it runs.
		this.port = port;
	}
	
	/** Defines the session token.
	 * 
	 * @param token The session token.
	 */
	protected void setSessionToken(String token) {
		sessionToken = token;
	}
}
