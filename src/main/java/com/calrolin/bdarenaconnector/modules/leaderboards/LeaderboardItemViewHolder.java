/*
 * Holds the four child views of a row, found once when the row is inflated, so getView can rebind
 * recycled rows without looking them up again.
 */
package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.widget.TextView;

import com.calrolin.bdarenaconnector.ui.BDRoundedImageView;

/**
 * View holder for the views of one leaderboard row.
 */
class LeaderboardItemViewHolder {

	final LeaderboardAdapter adapter;

	public TextView		nameTextView;
	public TextView		pointsTextView;
	public TextView		positionTextView;
	public BDRoundedImageView	imageView;

	LeaderboardItemViewHolder(final LeaderboardAdapter adapter) {
		this.adapter = adapter;
	}
}
