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
	 * @purpose Called when a request starts
	 */
	void onStart();

	/**
	 * @purpose Called with a progress value.
	 * @param progress The progress value.
	 */
	void onProgress(int progress);

	/**
	 * @purpose Called with a status message
	 * @param message The message.
	 */
	void onMessage(String message);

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
	 * @purpose Called when a request succeeds
	 * @param data The returned player data object
	 */
	void onSuccess(PlayerData data);

	/**
	 * @purpose Called when an account has been created successfully
	 * @param data The returned player data object
	 */
	void onCreated(PlayerData data);

	/**
	 * @purpose Called when an account has been updated successfully
	 * @param data The returned player data object
	 */
	void onUpdated(PlayerData data);

	/**
	 * @purpose Called when the login/register flags have been received
	 * @param returning Flag indicating that the service knew the device or account already
	 * @param offline Flag indicating the profile does not come from the service
	 */
	void onFlagsChanged(boolean returning, boolean offline);

	/**
	 * @purpose Called with a warning
	 * @param error The ArenaError
	 */
	void onWarning(ArenaError error);

	/**
	 * @purpose Failure
	 * @param error that was generated
	 */
	void onFailure(ArenaError error);

	/**
	 * @purpose Called when a retryable error is returned
	 * @param error The ArenaError
	 */
	void onRetryableError(ArenaError error);

	/**
	 * @purpose Called on a network error
	 * @param error The ArenaError
	 */
	void onNetworkError(ArenaError error);

	/**
	 * @purpose Called on an authorization error
	 * @param error The ArenaError
	 */
	void onAuthError( ArenaError error);

	/**
	 * @purpose Called upon a server error
	 * @param error The ArenaError
	 */
	void onServerError(ArenaError error);
}
