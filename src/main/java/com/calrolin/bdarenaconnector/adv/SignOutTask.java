package com.calrolin.bdarenaconnector.adv;

import android.os.AsyncTask;

/**
 * AsyncTask delegating sign-out to SessionManager on a background thread
 */
class SignOutTask extends AsyncTask<Void, Integer, Void> {
	final ArenaConnector client;

	/**
	 * @purpose Task that executes session sign-out in the background.
	 * @param client  The calling connector.
	 */
	SignOutTask(ArenaConnector client) {
		this.client = client;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// This runs on the AsyncTask worker thread. The Void result is always null.
		return signOutInBackground(params);
	}

	protected Void signOutInBackground(Void... rParams) {
		client.sessionManager.signOut(client.context);
		return null;
	}
}
