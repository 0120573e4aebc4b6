package com.calrolin.bdarenaconnector.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An achievement of the game and how far the player has come: percentage 100 means earned.
 */
public class BDArenaAchievementData {

    private String name;
    private String description;
    private float percentage;
    private String imageUrl;

    public static BDArenaAchievementData fromJson(JSONObject json) throws JSONException {
        BDArenaAchievementData achievement = new BDArenaAchievementData();
        achievement.name = json.getString("name");
        achievement.description = json.getString("description");
        achievement.percentage = (float) json.getDouble("percentage");
        achievement.imageUrl = json.optString("image_url");
        return achievement;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
