/*
 * Turns one leaderboard object of the service into an id and a decoded title, and carries both
 * across a Parcel in that order.
 */
package com.calrolin.bdarenaconnector.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.calrolin.bdarenaconnector.util.Base64Codec;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * A leaderboard of the game: its id and title. The service sends the title as Base64 of its
 * UTF-8 text. Parcelable, so the leaderboards screen keeps its pages in the saved state.
 */
public class BDArenaLeaderboardData implements Parcelable {

    /**
     * Reads id before title, matching writeToParcel. The parcel holds the decoded title, never the
     * Base64 form.
     */
    public static final Parcelable.Creator<BDArenaLeaderboardData> CREATOR = new Parcelable.Creator<BDArenaLeaderboardData>() {
        @Override
        public BDArenaLeaderboardData createFromParcel(Parcel in) {
            BDArenaLeaderboardData leaderboard = new BDArenaLeaderboardData();
            leaderboard.id = in.readInt();
            leaderboard.title = in.readString();
            return leaderboard;
        }

        @Override
        public BDArenaLeaderboardData[] newArray(int size) {
            return new BDArenaLeaderboardData[size];
        }
    };

    private int id;
    private String title;

    /**
     * Throws JSONException when id or title is missing, and IOException when the title is not
     * valid Base64.
     */
    public static BDArenaLeaderboardData fromJson(JSONObject json) throws JSONException, IOException {
        BDArenaLeaderboardData leaderboard = new BDArenaLeaderboardData();
        leaderboard.id = json.getInt("id");
        // Decoding yields raw bytes, so they are read as UTF-8 to rebuild the text. The
        // charset-by-name constructor may throw UnsupportedEncodingException, which the
        // IOException clause also covers.
        leaderboard.title = new String(Base64Codec.decode(json.getString("title")), "UTF-8");
        return leaderboard;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        // 0 because only an int and a string are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(title);
    }
}
