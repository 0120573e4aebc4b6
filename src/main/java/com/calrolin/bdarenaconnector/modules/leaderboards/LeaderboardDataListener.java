/*
 * Handles score callbacks for one LeaderboardFragment, reading and writing its package-visible
 * fields directly. Only callbacks whose id matches the fragment's "id" argument change the list. A
 * first load or a refresh replaces the rows, and a footer load appends to them. The fragment asks
 * for 26 scores per page; the listener keeps at most 25 and uses the 26th only as a sign that more
 * pages exist.
 */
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

	final LeaderboardFragment	fragment;

	LeaderboardDataListener(final LeaderboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScoresLoaded(final int id, final List scores) {
		if (id == fragment.getArguments().getInt("id")) {
			// When no footer load is running, the page is a first load or a pull-refresh, so it
			// replaces the old rows instead of being added to them.
			if (!fragment.loadingMore) {
				fragment.leaderboardItems.clear();
			}

			for (int i = 0; i < scores.size(); i++) {
				// Example: 26 scores arrive, so 25 rows are added and the next request starts at
				// offset 25. If 10 arrive, all 10 are added.
				if (i < 25) {
					BDLeaderboardDetailItem item = new BDLeaderboardDetailItem();
					
					item.setName(((ScoreEntry)scores.get(i)).getPlayer().getName());
					item.setScore(((ScoreEntry)scores.get(i)).getScore());
					item.setImageUrl(((ScoreEntry)scores.get(i)).getPlayer().getImageUrl());
					
					fragment.leaderboardItems.add(item);
				}
			}

			// Fewer than 26 scores means no 26th entry came back, so there is no further page and
			// the footer is hidden.
			fragment.hasReachedEnd =
					scores.size() < 26 ? true : false;

			fragment.adapter.notifyDataSetChanged();

			fragment.alreadyRetrieved = true;

			if (fragment.refreshing) {
				fragment.listView.onRefreshComplete();
				fragment.refreshing = false;
			}

			if (fragment.hasReachedEnd) {
				fragment.footerLayout.setVisibility(View.GONE);
			} else {
				fragment.footerLayout.setVisibility(View.VISIBLE);
			}

			if (fragment.loadingMore) {
				fragment.footerTextView.setVisibility(View.VISIBLE);
				fragment.footerProgressBar.setVisibility(View.INVISIBLE);

				fragment.loadingMore = false;
			}

			fragment.loading = false;
		}

		// The initial spinner is hidden for any score page, even one for another leaderboard id.
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onScoreError(final int id, final ArenaError error) {
		// Errors for other leaderboards leave this page's request and views alone.
		if (id != fragment.getArguments().getInt("id")) {
			return;
		}

		// Cleared so that, after a save and restore, onViewStateRestored requests the scores
		// again.
		fragment.alreadyRetrieved = false;

		if (fragment.refreshing) {
			fragment.listView.onRefreshComplete();
			fragment.refreshing = false;
			fragment.loading = false;
		}

		// A failed footer load shows the footer's text again, so a tap can retry.
		if (fragment.loadingMore) {
			fragment.footerTextView.setVisibility(View.VISIBLE);
			fragment.footerProgressBar.setVisibility(View.INVISIBLE);

			fragment.loadingMore = false;
			fragment.loading = false;
		}

		fragment.progressBar.setVisibility(View.GONE);
	}
}
