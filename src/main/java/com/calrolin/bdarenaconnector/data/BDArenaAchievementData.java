/*
 * Builds an achievement from one JSON object of the service and carries it across a Parcel. Only
 * fromJson and CREATOR set the fields, so the getters are read-only views.
 */
package com.calrolin.bdarenaconnector.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An achievement of the game and how far the player has come: percentage 100 means earned.
 * Parcelable, so the achievements screen keeps its list in the saved state.
 */
public class BDArenaAchievementData implements Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes: name, description, percentage, imageUrl.
     * Changing one side alone would shift every later field.
     */
    public static final Parcelable.Creator<BDArenaAchievementData> CREATOR = new Parcelable.Creator<BDArenaAchievementData>() {
        @Override
        public BDArenaAchievementData createFromParcel(Parcel in) {
            BDArenaAchievementData achievement = new BDArenaAchievementData();
            achievement.name = in.readString();
            achievement.description = in.readString();
            achievement.percentage = in.readFloat();
            achievement.imageUrl = in.readString();
            return achievement;
        }

        @Override
        public BDArenaAchievementData[] newArray(int size) {
            return new BDArenaAchievementData[size];
        }
    };

    private String name;
    private String description;
    private float percentage;
    private String imageUrl;

    /**
     * A missing name or description throws JSONException, so one bad entry fails the parse. A
     * missing image_url becomes the empty string.
     */
    public static BDArenaAchievementData fromJson(JSONObject json) throws JSONException {
        BDArenaAchievementData achievement = new BDArenaAchievementData();
        achievement.name = json.getString("name");
        achievement.description = json.getString("description");
        // Narrowed to float, so a percentage of 87.5 stays 87.5f, but digits beyond float
        // precision are dropped.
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

    @Override
    public int describeContents() {
        // 0 because the parcel carries only strings and a float, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(description);
        out.writeFloat(percentage);
        out.writeString(imageUrl);
    }
}
