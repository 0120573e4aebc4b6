package com.calrolin.bdarenaconnector.adv;

import android.content.Context;

import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.util.Base64Codec;
import com.calrolin.bdarenaconnector.util.DeviceInfo;
import com.calrolin.bdarenaconnector.util.FormParams;
import com.calrolin.bdarenaconnector.util.Logger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.ArrayList;

/**
 * Sends single-line form requests over a socket. Each request is followed by lineEnding and
 * flushed.
 */
public class ChatConnector {

	private int connectionState;
	private Context context;
	private final int lineFeed = 10;
	private final String lineEnding = "\r";
	private BufferedWriter writer;
	private ChatConnectorListener listener;
	private String authToken;
	private ArrayList pendingMessages = new ArrayList();
	private long lastRequestTime;
	private Socket socket;
	private Object lock = new Object();
	private String host;
	private int port;

	protected ChatConnector(Context context, ChatConnectorListener listener) {
		this.context = context;
		this.lastRequestTime = -1;
		this.socket = null;
		this.listener = listener;
		this.authToken = "";
		// connectionState stays -1 until setConnectionState is called.
		this.connectionState = -1;
	}

	/**
	 * Sends a request to the server.
	 * 
	 * @param request
	 *            the request string to be sent
	 * @return 0 if the request was sent (or waits for the opening connection), -2 if the request is null, -1 if
	 *         there is no connection or writing failed.
	 */
	private synchronized int sendRequest(String request) {
		int code = 0;
		// The non-short-circuit & evaluates all three checks. None of them dereferences anything,
		// so a null value cannot throw here.
		if (socket != null & writer != null & request != null) {
			Logger.log("BDArenaChatConnector", "request sent", ArenaConfig.isChatLogging());
			try {
				writer.write(request);
				writer.write(lineEnding);
				// Flushing sends the request right away instead of leaving it in the writer's
				// buffer.
				writer.flush();
			} catch (SocketException e) {
				code = -1;
			} catch (IOException e) {
				code = -1;
			}
		} else if (socket != null & request != null) {
			// The connection is still opening: the request goes out once it is open.
			pendingMessages.add(request);
		} else {
			// A null request takes priority and returns -2, even when there is no socket.
			code = (request == null) ? -2 : -1;
		}
		return code;
	}

	/**
	 * Sets the connection state.
	 * 
	 * @param state
	 *            the new state to be set.
	 */
	protected void setConnectionState(int state) {
		this.connectionState = state;
	}

	/** Defines the chat server's host, from the auth reply. */
	protected void setHost(String host) {
		this.host = host;
	}

	/** Defines the chat server's port, from the auth reply. */
	protected void setPort(int port) {
		this.port = port;
	}

	/**
	 * Opens the connection to the chat server, when the auth reply has named it and no connection
	 * is open: the socket is made here and connected on a thread of its own.
	 */
	protected synchronized void connect() {
		if (socket != null || host == null) {
			return;
		}
		final Socket opening = new Socket();
		socket = opening;
		new Thread(new Runnable() {
			@Override
			public void run() {
				BufferedWriter opened = null;
				try {
					opening.connect(new InetSocketAddress(host, port));
					opened = new BufferedWriter(new OutputStreamWriter(opening.getOutputStream()));
				} catch (IOException e) {
				}
				opened(opening, opened);
			}
		}).start();
	}

	/** The connection is open (or, without a writer, failed): the messages that waited for it go out. */
	private synchronized void opened(Socket opening, BufferedWriter openedWriter) {
		if (socket != opening) {
			return;
		}
		if (openedWriter == null) {
			socket = null;
		}
		writer = openedWriter;
		setConnectionState(openedWriter != null ? 1 : -1);
		for (Object message : pendingMessages) {
			sendRequest((String) message);
		}
		pendingMessages.clear();
	}

	/** Closes the connection and opens a new one, so the server sees the current session. */
	protected void refresh() {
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

	protected void setAuthToken(String token) {
		this.authToken = token;
	}

	/**
	 * Notifies the chat server that the user profile was updated.
	 */
	protected void sendProfileUpdate() {
		// With no connection open or opening this does nothing, and the update is not kept for later.
		if (socket != null) {
			PlayerData player = ArenaConnector.getInstance().getUserProfile();
			FormParams request = new FormParams();
			request.put("method", "arena_internal_profile_did_update");
			request.put("auid", Integer.valueOf(player.getAuid()).toString());
			// The session token and udid are sent as Base64 of their default-charset bytes.
			String accessToken = Base64Codec.encode(ArenaConnector.getInstance().getSessionToken().getBytes());
			String udid = Base64Codec.encode(DeviceInfo.getUdid().getBytes());
			request.put("access_token", accessToken);
			request.put("udid", udid);
			sendRequest(request.toFormString());
		}
	}
}
