/*
 * Runs one score request on a background thread and reports through onScoresLoaded or
 * onScoreError. Every callback carries the leaderboard id, which run reads back from the request's
 * params before fetching. A reply whose error_code is 0 becomes a list of ScoreEntry; every other
 * handled case becomes an ArenaError.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.data.ScoreEntry;
import com.calrolin.bdarenaconnector.error.ArenaError;
import com.calrolin.bdarenaconnector.util.FormParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ScoreFetchThread extends Thread{

	private FormParams request;
	
	final LeaderboardClient owner;
	
	public ScoreFetchThread(LeaderboardClient owner,FormParams request){
		super();
		this.owner = owner;
		this.request = request;
		this.start();
	}
	
	@Override
	public void run() {
		// requestScores stored the id as a decimal string, so "12" becomes 12. It is read before
		// the fetch so that failures can carry the id too.
		int leaderboardId = Integer.parseInt((String)((FormParams)request.get("params")).get("leaderboardId"));
		
		String response = owner.fetchResponse(request);
		
		// A connection or protocol failure is reported as 500 "JSONException", the same as a
		// malformed reply.
		if (response == null) {
			ArenaError err = new ArenaError("ArenaErrorDomain",500);
			err.setInfo("description", "JSONException");
			owner.callback.onScoreError(leaderboardId, err);
		}else {

			try {
				JSONObject jsonResponse = new JSONObject(response);
				// error_code arrives as a string. 0 means success; any other value becomes the
				// error code passed to the listener.
				int error = Integer.parseInt(jsonResponse.getString("error_code"));
				
				if (error == 0) {
				
					JSONArray jsonScores = jsonResponse.getJSONArray("scores");
					List<ScoreEntry> ret = new ArrayList<ScoreEntry>();
					
					for (int i=0; i < jsonScores.length(); i++) {
						// An element that is not a JSON object throws JSONException, so no partial
						// list is ever delivered; the listener gets a 500 error instead.
						ret.add(ScoreEntry.fromJson(jsonScores.getJSONObject(i)));
					}
					owner.callback.onScoresLoaded(leaderboardId, ret);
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
					owner.callback.onScoreError(leaderboardId, err);
				}
			} catch (JSONException e) {
				ArenaError err = new ArenaError("ArenaErrorDomain",500);
				err.setInfo("description","JSONException");
				owner.callback.onScoreError(leaderboardId, err);
			}
		}
	}
}
