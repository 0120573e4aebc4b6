package com.calrolin.bdarenaconnector.adv;

import android.os.AsyncTask;

import com.calrolin.bdarenaconnector.util.FormParams;

/**
 * AsyncTask for background profile update (nickname, password, image)
 */
class UpdateProfileTask extends AsyncTask<Void, Integer, Void> {
	private String nickname;
	private String newPassword;
	private String oldPassword;
	private int dateOfBirth;
	private boolean isMale;
	private byte[] image;
	final ArenaConnector client;
    
	/**
	 * @purpose Task that executes profile updates in the background.
	 * @param client
	 *            The calling connector.
	 * @param nickname
	 *            The new nickname.
	 * @param newPassword
	 *            The new password.
	 * @param oldPassword
	 *            The old password
	 * @param dateOfBirth
	 *            The date of birth
	 * @param isMale
	 * 			  Gender flag.
	 * @param image
	 * 			user profile image
	 */
    protected UpdateProfileTask(ArenaConnector client, String nickname, String newPassword, String oldPassword , int dateOfBirth , boolean isMale , byte[] image ) {
		// Argument order is nickname, newPassword, oldPassword, dateOfBirth, isMale, image. This
		// differs from RegisterTask, so calls must follow this order by position.
		this.client = client;
        this.nickname = nickname;
        this.newPassword = newPassword;
        this.oldPassword = oldPassword;
        this.dateOfBirth = dateOfBirth;
        this.isMale = isMale;
        this.image = image;
    }

	@Override
    protected Void doInBackground(Void... params) {
        return updateProfileInBackground( params );
    }

    /**
     * Null passwords are replaced in the fields themselves, so later reads see empty strings.
     */
    protected Void updateProfileInBackground( Void... rParams ) {

	    // Both password keys are always present, as an empty string when no value is given.
	    // Nickname and image are sent as given, without a null check.
	    if( newPassword == null )
	    	newPassword = "";

	    if( oldPassword == null )
		    oldPassword = "";

	    FormParams params = new FormParams();
	    params.put("newPassword", newPassword);
	    params.put("nickname", nickname);
	    params.put("oldPassword", oldPassword);
	    params.put("dateOfBirth", dateOfBirth);
	    params.put("isMale", isMale);
	    params.put("image", image);

	    client.sessionManager.updateProfile( client.context , params );

        return null;
    }
}
