/*
 * Parses one score row from JSON into a score and the player who made it. Only fromJson sets them,
 * so an entry is read-only afterwards.
 */
package com.calrolin.bdarenaconnector.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One score of a leaderboard and the player who made it.
 */
public class ScoreEntry {

    private int score;
    private ScorePlayer player;

    /**
     * A missing score, player or player nickname throws JSONException. A missing image_url becomes
     * "".
     */
    public static ScoreEntry fromJson(JSONObject json) throws JSONException {
        ScoreEntry entry = new ScoreEntry();
        entry.score = json.getInt("score");
        JSONObject player = json.getJSONObject("player");
        entry.player = new ScorePlayer(player.getString("nickname"), player.optString("image_url"));
        return entry;
    }

    public int getScore() {
        return score;
    }

    public ScorePlayer getPlayer() {
        return player;
    }

    /** The player of a score: the nickname and the avatar's URL ("" when none). */
    public static class ScorePlayer {

        private final String name;
        private final String imageUrl;

        /**
         * Package-private, so code outside this package gets players only from fromJson.
         */
        ScorePlayer(String name, String imageUrl) {
            this.name = name;
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
