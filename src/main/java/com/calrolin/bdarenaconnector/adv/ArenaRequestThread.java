/*
 * Sends one POST request on its own thread and reports the outcome to the owning
 * AchievementReporter's callback. The request map carries "method", which names the endpoint, and
 * "params", which owner.buildEntity turns into the body. The reply is Base64-decoded and parsed as
 * JSON. It then becomes either a list of BDArenaAchievementData for onResults or an ArenaError for
 * onError, and error replies and checked failures all end in onError.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.data.BDArenaAchievementData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.util.Base64Codec;
import com.calrolin.bdarenaconnector.util.FormParams;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background thread constructing and executing HTTP POST requests
 */
class ArenaRequestThread extends Thread {
	private FormParams request;
	final AchievementReporter owner;

	/**
	 * start() runs inside the constructor, so creating the object is what sends the request. Both
	 * fields are assigned before it so that run sees them.
	 */
	public ArenaRequestThread(AchievementReporter owner, FormParams request) {
		this.owner = owner;
		this.request = request;
		start();
	}

	@Override
	public void run() {
		StringEntity entity = null;
		DefaultHttpClient c = null;
		try {
			entity = owner.buildEntity((FormParams) request.get("params"));
			c = new DefaultHttpClient();

			// A method value of "report" posts to the base URL followed by "report.php".
			HttpPost httppost = new HttpPost(
					ArenaConfig.getBaseUrl() + request.get("method") + ".php");
			httppost.setEntity(entity);
			HttpResponse response = c.execute(httppost);

			HttpEntity responseEntity = response.getEntity();
			if (responseEntity != null) {
				InputStream is = responseEntity.getContent();
				String result = owner.readStream(is);
				// The body is Base64 text, decoded to bytes and made into a String with the
				// platform default charset before JSON parsing.
				result = new String(Base64Codec.decode(result));

				try {
					JSONObject object = new JSONObject(result);
					try {
						// error_code 0 means success. Any JSONException while reading error_code,
						// the achievements array or its entries lands in the inner catch as code
						// 500, "Internal Error".
						int errorCode = object.getInt("error_code");
						if (errorCode == 0) {
							JSONArray achvArray = object.getJSONArray("achievements");
							List<BDArenaAchievementData> achvList = new ArrayList<BDArenaAchievementData>();
							for (int i = 0; i < achvArray.length(); i++) {
								BDArenaAchievementData achvData = BDArenaAchievementData.fromJson(achvArray.getJSONObject(i));
								achvList.add(achvData);
							}
							owner.callback.onResults(achvList);
						} else {
							String description;
							try {
								// A missing error_description becomes "Undefined Error", and the
								// service's own error_code is kept as the ArenaError code.
								description = object.getString("error_description");
							} catch (JSONException e) {
								description = "Undefined Error";
							}

							if (description == null) description = "Undefined Error";

							ArenaError arenaError = new ArenaError("ArenaErrorDomain", errorCode);
							arenaError.putInfo("description", description);
							owner.callback.onError(arenaError);
						}
					} catch (JSONException e) {
						ArenaError error = new ArenaError("ArenaErrorDomain", 500);
						error.putInfo("description", "Internal Error");
						owner.callback.onError(error);
					}

				} catch (JSONException e) {
					// Reached when the decoded text is not a JSON object.
					ArenaError error = new ArenaError("ArenaErrorDomain", 500);
					error.putInfo("description", "JSONException");
					owner.callback.onError(error);
				}
			} else {
				ArenaError error = new ArenaError("ArenaErrorDomain", 500);
				error.putInfo("description", "Internal Error");
				owner.callback.onError(error);
			}
		} catch (UnsupportedEncodingException e) {
			// Transport and encoding failures use the exception's class name as the domain and -1
			// as the code, keeping them apart from service codes.
			ArenaError error = new ArenaError("UnsupportedEncodingException", -1);
			error.putInfo("description", e.getMessage());
			owner.callback.onError(error);
		} catch (ClientProtocolException e) {
			ArenaError error = new ArenaError("ClientProtocolException", -1);
			error.putInfo("description", e.getMessage());
			owner.callback.onError(error);
		} catch (IOException e) {
			ArenaError error = new ArenaError("IOException", -1);
			error.putInfo("description", e.getMessage());
			owner.callback.onError(error);
		} catch (JSONException e) {
			ArenaError error = new ArenaError("JSONException", -1);
			error.putInfo("description", e.getMessage());
			owner.callback.onError(error);
		} finally {
			// each request has its own client: its connection is closed with it
			if (c != null) c.getConnectionManager().shutdown();
		}
	}
}
