/*
 * A worker whose run calls the session manager's resetPassword with the connector's context. The
 * outcome is reported through the session callback, not back to whoever started the thread.
 */
package com.calrolin.bdarenaconnector.adv;

/**
 * Background thread asking the service to reset an account's password
 */
class ResetPasswordThread extends Thread {
    private String email;
	final ArenaConnector client;

	/**
	 * @param client The calling connector.
	 * @param email The account's e-mail address.
	 * @purpose Thread that asks for the password reset in the background.
	 */
    protected ResetPasswordThread(ArenaConnector client, String email ) {
		// The constructor does not start the thread. run() passes the e-mail address to
		// resetPassword unchanged.
		this.client = client;
        this.email  = email;
    }

    @Override
    public void run() {
    	// client.sessionManager and client.context are read when the thread runs, so both must be
    	// set before start is called.
    	client.sessionManager.resetPassword( client.context , email );
    }
}
