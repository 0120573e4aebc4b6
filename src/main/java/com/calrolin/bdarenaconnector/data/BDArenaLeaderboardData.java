package com.calrolin.bdarenaconnector.data;

import com.calrolin.bdarenaconnector.util.Base64Codec;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * A leaderboard of the game: its id and title. The service sends the title as Base64 of its
 * UTF-8 text.
 */
public class BDArenaLeaderboardData {

    private int id;
    private String title;

    public static BDArenaLeaderboardData fromJson(JSONObject json) throws JSONException, IOException {
        BDArenaLeaderboardData leaderboard = new BDArenaLeaderboardData();
        leaderboard.id = json.getInt("id");
        leaderboard.title = new String(Base64Codec.decode(json.getString("title")), "UTF-8");
        return leaderboard;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
