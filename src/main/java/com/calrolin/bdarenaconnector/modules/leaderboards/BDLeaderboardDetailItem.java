/*
 * A mutable name, score and image URL. The no-arg constructor is for building rows and the Parcel
 * constructor is for restoring them.
 */
package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One score row of a leaderboard page. It is Parcelable so the page can keep its rows in the
 * saved state.
 */
public class BDLeaderboardDetailItem implements Parcelable {

	/**
	 * A raw-typed Creator, so what it creates reaches callers as Object and needs a cast.
	 */
	public static final Parcelable.Creator CREATOR = new LeaderboardDetailItemCreator();

	private String	name;
	private int		score;
	private String	imageUrl;

	public BDLeaderboardDetailItem() {
	}

	/**
	 * Reads the fields in the order writeToParcel writes them.
	 */
	public BDLeaderboardDetailItem(Parcel parcel) {
		name = parcel.readString();
		score = parcel.readInt();
		imageUrl = parcel.readString();
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Written in the order name, score, imageUrl. Change this order only together with the
		// Parcel constructor.
		dest.writeString(name);
		dest.writeInt(score);
		dest.writeString(imageUrl);
	}
}
