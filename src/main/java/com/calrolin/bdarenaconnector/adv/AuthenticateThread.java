package com.calrolin.bdarenaconnector.adv;

/**
 * Background thread authenticating session with a UDID
 */
class AuthenticateThread extends Thread {
    private String udid;
	final ArenaConnector client;

	/**
	 * @param client The calling connector.
	 * @param udid The device id.
	 * @purpose Thread that executes UDID authentication in the background.
	 */
    protected AuthenticateThread(ArenaConnector client, String udid ) {
		// The constructor does not start the thread. run() passes the device id to authenticate
		// unchanged.
		this.client = client;
        this.udid  = udid;
    }

    @Override
    public void run() {
    	client.sessionManager.authenticate( client.context , udid );
    }
}
