package com.calrolin.bdarenaconnector.adv;

import android.os.AsyncTask;

import com.calrolin.bdarenaconnector.util.FormParams;

/**
 * AsyncTask for background player registration
 */
class RegisterTask extends AsyncTask<Void, Integer, Void> {
	private String nickname;
	private String email;
	private String password;
	private byte[] image;
	private int dateOfBirth;
	private boolean isMale;
	final ArenaConnector client;

	/**
	 * @param client        The calling connector.
	 * @param nickname      The nickname.
	 * @param password      The password.
	 * @param email         The email address.
	 * @param image         The image bytes.
	 * @param isMale        Indicates user gender.
	 * @param dateOfBirth   Indicates date of birth.
	 * @purpose Task that executes player registration in the background.
	 */
	protected RegisterTask(ArenaConnector client, String nickname, String password, String email, byte[] image, boolean isMale, int dateOfBirth) {
		// The constructor takes password before email. Both are Strings, so swapped arguments
		// would compile and send each value under the wrong key.
		this.client = client;
		this.nickname = nickname;
		this.email = email;
		this.password = password;
		this.image = image;
		this.dateOfBirth = dateOfBirth;
		this.isMale = isMale;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return registerInBackground(params);
	}

	protected Void registerInBackground(Void... rParams) {
		// Each value goes into the form under a fixed key that the session manager reads.
		FormParams p = new FormParams();
		p.put("email", email);
		p.put("nickname", nickname);
		p.put("password", password);
		// The image goes in as raw bytes, and the booleans and ints go in as they are. Any
		// encoding is left to register.
		p.put("image", image);
		p.put("isMale", isMale);
		p.put("dateOfBirth", dateOfBirth);
		client.sessionManager.register(client.context, p);

		// The task has no result, and registration feedback is left to the session manager.
		return null;
	}
}
