package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.view.View;

import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.ScoreEntry;
import com.calrolin.bdarenaconnector.error.ArenaError;

import java.util.List;

/**
 * Receives score pages for the fragment's leaderboard and updates its list,
 * footer and progress views.
 */
class LeaderboardDataListener extends EmptyArenaListener {

	final LeaderboardFragment	overall;

	LeaderboardDataListener(final LeaderboardFragment fragment) {
		this.overall = fragment;
	}

	@Override
	public void onScoresLoaded(final int id, final List scores) {
		// Scores for other leaderboards are ignored, but the spinner below is hidden either way.
		if (id == overall.getArguments().getInt("id")) {
			// A load-more response appends; any other response replaces the list.
			if (!overall.loadingMore) {
				overall.leaderboardItems.clear();
			}

			for (int i = 0; i < scores.size(); i++) {
				// Of the 26 requested, only the first 25 are shown; the 26th only signals that
				// more rows exist.
				if (i < 25) {
					BDLeaderboardDetailItem item = new BDLeaderboardDetailItem();
					
					item.setName(((ScoreEntry)scores.get(i)).getPlayer().getName());
					item.setScore(((ScoreEntry)scores.get(i)).getScore());
					item.setImageUrl(((ScoreEntry)scores.get(i)).getPlayer().getImageUrl());
					
					overall.leaderboardItems.add(item);
				}
			}

			// For example, 26 scores back keeps the footer visible, while 10 back means the end
			// was reached and hides it.
			overall.hasReachedEnd =
					scores.size() < 26 ? true : false;

			overall.adapter.notifyDataSetChanged();

			overall.alreadyRetrieved = true;

			if (overall.refreshing) {
				overall.listView.onRefreshComplete();
				overall.refreshing = false;
			}

			if (overall.hasReachedEnd) {
				overall.footerLayout.setVisibility(View.GONE);
			} else {
				overall.footerLayout.setVisibility(View.VISIBLE);
			}

			if (overall.loadingMore) {
				overall.footerTextView.setVisibility(View.VISIBLE);
				overall.footerProgressBar.setVisibility(View.INVISIBLE);

				overall.loadingMore = false;
			}

			overall.loading = false;
		}

		overall.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onScoreError(final int id, final ArenaError error) {
		// Errors for other leaderboards leave this page's request and views alone.
		if (id != overall.getArguments().getInt("id")) {
			return;
		}

		overall.alreadyRetrieved = false;

		if (overall.refreshing) {
			overall.listView.onRefreshComplete();
			overall.refreshing = false;
			overall.loading = false;
		}

		// A failed footer load shows the footer's text again, so a tap can retry.
		if (overall.loadingMore) {
			overall.footerTextView.setVisibility(View.VISIBLE);
			overall.footerProgressBar.setVisibility(View.INVISIBLE);

			overall.loadingMore = false;
			overall.loading = false;
		}

		overall.progressBar.setVisibility(View.GONE);
	}
}
