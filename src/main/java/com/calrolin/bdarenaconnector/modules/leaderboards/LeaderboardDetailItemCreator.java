/*
 * A Parcelable.Creator that rebuilds BDLeaderboardDetailItem rows from a Parcel, so the fragment
 * can save and restore them with putParcelableArrayList. The untyped interface methods delegate to
 * typed helpers.
 */
package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.os.Parcel;
import android.os.Parcelable;

final class LeaderboardDetailItemCreator
		implements Parcelable.Creator {
	public BDLeaderboardDetailItem createItem(final Parcel parcel) {
		return new BDLeaderboardDetailItem(parcel);
	}

	public BDLeaderboardDetailItem[] newItemArray(final int length) {
		return new BDLeaderboardDetailItem[length];
	}

	@Override
	public Object createFromParcel(final Parcel source) {
		return createItem(source);
	}

	@Override
	public Object[] newArray(final int size) {
		return newItemArray(size);
	}
}
