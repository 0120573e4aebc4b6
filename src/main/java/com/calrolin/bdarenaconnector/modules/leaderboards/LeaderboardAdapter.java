/*
 * An ArrayAdapter that draws one leaderboard row per BDLeaderboardDetailItem, showing a 1-based
 * rank, the player name, the score as a plural string and an avatar. getView inflates the row
 * layout, looking it up by name at runtime, and styles it. It keeps the child views in a
 * LeaderboardItemViewHolder stored as the row's tag, so recycled rows are only rebound. The
 * backing list is the caller's own list, also handed to the superclass, so callers that append to
 * it must call notifyDataSetChanged themselves.
 */
package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.ui.BDRoundedImageView;
import com.calrolin.bdarenaconnector.ui.image.AvatarLoader;

import java.util.List;

public class LeaderboardAdapter extends ArrayAdapter {

	/**
	 * The same list object passed to super, so an item appended here is what getItem and getCount
	 * see.
	 */
	private List			items;
	private AvatarLoader	imageLoader;

	public LeaderboardAdapter(Context context, AvatarLoader imageLoader, List items) {
		super(
				context,
				context.getResources().getIdentifier(
						"bdarenaconnector_leaderboard_item_layout",
						"layout",
						context.getPackageName()),
				items);

		this.items = items;
		this.imageLoader = imageLoader;
	}

	/**
	 * Appends without notifying; the list view shows the new row only after notifyDataSetChanged.
	 */
	public void addItem(final BDLeaderboardDetailItem item) {
		items.add(item);
	}

	@Override
	public void add(Object object) {
		// Every add goes through addItem, so an object that is not a BDLeaderboardDetailItem fails
		// with a ClassCastException.
		addItem((BDLeaderboardDetailItem)object);
	}

	@Override
	public View getView(int position, View optView, ViewGroup parent) {
		BDLeaderboardDetailItem item = (BDLeaderboardDetailItem)getItem(position);

		LeaderboardItemViewHolder holder;

		// Typefaces and colors are set only when a row is inflated; a recycled row keeps the
		// styling it got then.
		if (optView == null) {
			// No optimized view was supplied, inflate it ourselves

			holder = new LeaderboardItemViewHolder(this);

			LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			optView = inflater.inflate(
					getContext().getResources().getIdentifier(
							"bdarenaconnector_leaderboard_item_layout",
							"layout",
							getContext().getPackageName()),
					null);

			holder.nameTextView =
					(TextView)optView.findViewById(getContext().getResources().getIdentifier(
							"nameTextView",
							"id",
							getContext().getPackageName()));

			holder.nameTextView.setTypeface(ConnectorConfig.getBoldTypeface());
			holder.nameTextView.setTextColor(getContext().getResources().getColor(ConnectorConfig.getLightTextColor()));

			holder.positionTextView =
					(TextView)optView.findViewById(getContext().getResources().getIdentifier(
							"positionTextView",
							"id",
							getContext().getPackageName()));

			holder.positionTextView.setTypeface(ConnectorConfig.getBoldTypeface());
			holder.positionTextView.setTextColor(getContext().getResources().getColor(ConnectorConfig.getLightTextColor()));

			holder.pointsTextView =
					(TextView)optView.findViewById(getContext().getResources().getIdentifier(
							"pointsTextView",
							"id",
							getContext().getPackageName()));

			holder.pointsTextView.setTypeface(ConnectorConfig.getRegularTypeface());
			holder.pointsTextView.setTextColor(getContext().getResources().getColor(ConnectorConfig.getLightTextColor()));

			holder.imageView =
					(BDRoundedImageView)optView.findViewById(getContext().getResources().getIdentifier(
							"imageImageView",
							"id",
							getContext().getPackageName()));

			// Set the tag to our holder as it represents a set of pointers to the underlying view content
			optView.setTag(holder);
		} else {
			// Received an optimized view, grab the holder
			holder = (LeaderboardItemViewHolder)optView.getTag();
		}

		// We only want positions to start at 1
		int pointsPosition = position + 1;

		holder.nameTextView.setText(item.getName());

		int pointsId =
				getContext().getResources().getIdentifier(
						"leaderboards_score_points",
						"plurals",
						getContext().getPackageName());

		// getQuantityString uses the score both to pick the plural form and as the format
		// argument, so a score of 1 and a score of 7 can use different wording.
		holder.pointsTextView.setText(getContext().getResources().getQuantityString(
				pointsId, item.getScore(), item.getScore()));

		// Ranks come from the list position, so the first item (position 0) shows "1".
		holder.positionTextView.setText(pointsPosition + "");

		holder.imageView.setBorderColorId(ConnectorConfig.getBorderColor());

		int defaultImageResource =
				getContext().getResources().getIdentifier(
						"bdarenaconnector_profile_image_default",
						"drawable",
						getContext().getPackageName());

		// The default image is set again for every row before its avatar load starts.
		imageLoader.setDefaultImageResource(defaultImageResource);
		imageLoader.loadImage(item.getImageUrl(), holder.imageView);

		// Return our recently inflated or recycled view for use in the list view
		return optView;
	}
}
