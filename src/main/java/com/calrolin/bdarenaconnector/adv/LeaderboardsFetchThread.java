/*
 * Performs one leaderboards request on a background thread and turns the reply into listener
 * calls. The constructor starts the thread. run fetches through the owning client, and a reply
 * whose error_code is 0 becomes a list of BDArenaLeaderboardData passed to onLeaderboardsLoaded.
 * Failed fetches, error codes and malformed JSON go to onLeaderboardsError.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.data.BDArenaLeaderboardData;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.util.FormParams;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LeaderboardsFetchThread extends Thread {
	
	private FormParams request;
	
	final LeaderboardClient owner;
	
	public LeaderboardsFetchThread(LeaderboardClient owner, FormParams r){
		super();
		this.owner = owner;
		this.request = r;
		// owner and request are assigned before start, so run sees them. Callers only need to
		// construct the object.
		this.start();
	}

	@Override
	public void run() {

		String response = owner.fetchResponse(request);
		// A null response stands for any connection or protocol failure in fetchResponse. It is
		// reported as 500 with the description "JSONException", the same as a malformed reply.
		if (response == null) {
			ArenaError err = new ArenaError("ArenaErrorDomain",500);
			err.setInfo("description", "JSONException");
			owner.callback.onLeaderboardsError(err);
		}else {
			try {
				JSONObject jsonResponse = new JSONObject(response);
				try {
					// error_code arrives as a string and is parsed to an int. 0 means success; any
					// other value becomes the ArenaError code.
					int error = Integer.parseInt(jsonResponse.getString("error_code"));
					
					if (error == 0) {
						JSONArray jsonLeaderboards = jsonResponse.getJSONArray("leaderboards");
						
						List<BDArenaLeaderboardData> ret = new ArrayList<BDArenaLeaderboardData>();
						
						for (int i = 0; i < jsonLeaderboards.length(); i++) {
							ret.add(BDArenaLeaderboardData.fromJson(jsonLeaderboards.getJSONObject(i)));
						}
						owner.callback.onLeaderboardsLoaded(ret);
						
					}else {
						String errorDescription;
						try {
							errorDescription = jsonResponse.getString("error_description");
						} catch (JSONException e1) {
							errorDescription = "Undefined Error";
							
						}
						// A missing or null description falls back to "Undefined Error".
						errorDescription = (errorDescription == null)? "Undefined Error" : errorDescription;
						ArenaError err = new ArenaError("ArenaErrorDomain",error);
						err.setInfo("description", errorDescription);
						owner.callback.onLeaderboardsError(err);
					}
				} catch (IOException e) {
					// An IOException from the parsing block is reported as 500 "Internal Error",
					// so it is kept apart from JSON failures.
					ArenaError err = new ArenaError("ArenaErrorDomain",500);
					err.setInfo("description","Internal Error");
					owner.callback.onLeaderboardsError(err);
				}
			} catch (JSONException e) {
				ArenaError err = new ArenaError("ArenaErrorDomain",500);
				err.setInfo("description", "JSONException");
				owner.callback.onLeaderboardsError(err);
			}
		}
	}
}
