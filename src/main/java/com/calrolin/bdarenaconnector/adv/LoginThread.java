package com.calrolin.bdarenaconnector.adv;

/**
 * Background thread delegating login to SessionManager
 */
class LoginThread extends Thread {
	private String email;
	private String password;
	final ArenaConnector client;

	/**
	 * @purpose Thread that executes user login in the background.
	 * @param client
	 *            The calling connector
	 * @param email
	 *            The email address.
	 * @param password
	 *            The password
	 */
	protected LoginThread(ArenaConnector client, String email, String password) {
		// Unlike ArenaRequestThread, this constructor does not start the thread, so the caller
		// must call start().
		this.client = client;
		this.email = email;
		this.password = password;
	}

	@Override
	public void run() {
		// The login runs on this thread. Nothing is returned, and the outcome is left to the
		// session manager.
		client.sessionManager.login(client.context, email, password);
	}
}
