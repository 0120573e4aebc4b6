package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.view.View;

import com.calrolin.bdarenaconnector.ArenaConnector;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;

import java.util.List;

/**
 * Updates LeaderboardsFragment's tabs, offline text and list from leaderboard callbacks.
 */
class LeaderboardsDataListener extends EmptyArenaListener {

	final LeaderboardsFragment overall;

	LeaderboardsDataListener(final LeaderboardsFragment fragment) {
		this.overall = fragment;
	}

	@Override
	public void onAdDataFlags(final PlayerData playerData, boolean returning, boolean offline) {
		// Any flags response ends a running pull refresh.
		if (overall.loading) {
			overall.listView.onRefreshComplete();
			overall.loading = false;
		}

		// When the flag is false, the offline text is hidden and leaderboards are requested if
		// none have loaded yet. When it is true, tabs are marked loaded and the offline text and
		// list are shown.
		if (!offline) {
			overall.offlineTextView.setVisibility(View.GONE);

			if (!overall.tabsLoaded) {
				ArenaConnector
						.getInstance().getSettings().requestLeaderboards();
			}
		} else {
			overall.listView.setVisibility(View.VISIBLE);

			overall.tabsLoaded = true;
			overall.pagerAdapter.notifyDataSetChanged();
			
			overall.offlineTextView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLeaderboardsLoaded(final List leaderboards) {
		overall.offlineTextView.setVisibility(View.GONE);
		overall.listView.setVisibility(View.INVISIBLE);

		// The fragment's list gets a copy of the contents, and the pager shares that list, so an
		// error that clears it empties the pager too.
		overall.leaderboardTabs.clear();
		overall.leaderboardTabs.addAll(leaderboards);

		overall.pagerAdapter.setLeaderboards(overall.leaderboardTabs);

		overall.tabsLoaded = true;
		
		overall.pagerAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLeaderboardsError(final ArenaError error) {
		if (overall.loading) {
			overall.listView.onRefreshComplete();
			overall.loading = false;
		}
		
		overall.tabsLoaded = false;

		overall.leaderboardTabs.clear();

		overall.pagerAdapter.notifyDataSetChanged();

		overall.offlineTextView.setVisibility(View.VISIBLE);
		overall.listView.setVisibility(View.VISIBLE);
	}
}
