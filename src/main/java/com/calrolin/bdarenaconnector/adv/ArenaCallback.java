package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback interface for player data, status and error events
 */

public interface ArenaCallback {
	/**
	 * @purpose Called when the account has been signed out
	 */
	void onSignedOut();

	/**
	 * @purpose Called with a progress value.
	 * @param progress The progress value.
	 */
	void onProgress(int progress);

	/**
	 * @purpose Called with the service's message when a password reset has been sent
	 * @param message The message.
	 */
	void onPasswordReset(String message);

	/**
	 * @purpose Called when a JSON object has been returned
	 * @param json The json reply.
	 */
	void onJsonResult(JSONObject json);

	/**
	 * @purpose Called upon a JSON parsing error
	 * @param error The exception thrown
	 */
	void onJsonException(JSONException error);

	/**
	 * @purpose Called when an account has been registered
	 * @param data The returned player data object
	 */
	void onRegistered(PlayerData data);

	/**
	 * @purpose Called when the player has logged in
	 * @param data The returned player data object
	 */
	void onLoggedIn(PlayerData data);

	/**
	 * @purpose Called when an account has been updated successfully
	 * @param data The returned player data object
	 */
	void onProfileUpdated(PlayerData data);

	/**
	 * @purpose Called when the login/register flags have been received
	 * @param returning Flag indicating that the service knew the device or account already
	 * @param offline Flag indicating the profile does not come from the service
	 */
	void onFlagsChanged(boolean returning, boolean offline);

	/**
	 * @purpose Called when a registration fails
	 * @param error The ArenaError
	 */
	void onRegisterError(ArenaError error);

	/**
	 * @purpose Called when the sign-out fails
	 * @param error that was generated
	 */
	void onSignOutError(ArenaError error);

	/**
	 * @purpose Called when a profile update fails
	 * @param error The ArenaError
	 */
	void onProfileUpdateError(ArenaError error);

	/**
	 * @purpose Called when a login fails
	 * @param error The ArenaError
	 */
	void onLoginError(ArenaError error);

	/**
	 * @purpose Called when a password reset fails
	 * @param error The ArenaError
	 */
	void onPasswordResetError( ArenaError error);

	/**
	 * @purpose Called when the device's authentication fails
	 * @param error The ArenaError
	 */
	void onAuthenticationError(ArenaError error);
}
