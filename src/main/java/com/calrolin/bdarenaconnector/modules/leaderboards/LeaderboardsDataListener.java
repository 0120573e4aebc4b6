/*
 * Reacts to connector callbacks for LeaderboardsFragment, writing its fields directly. A
 * data-flags callback ends any running pull-refresh. Online, it requests the leaderboard list if
 * no tabs are loaded yet; offline, it shows the offline text and the list. A loaded list replaces
 * the fragment's tabs and hides the list behind the pager. An error clears the tabs and shows the
 * offline text.
 */
package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.view.View;

import com.calrolin.bdarenaconnector.ArenaConnector;
import com.calrolin.bdarenaconnector.adv.EmptyArenaListener;
import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;

import java.util.List;

class LeaderboardsDataListener extends EmptyArenaListener {

	final LeaderboardsFragment fragment;

	LeaderboardsDataListener(final LeaderboardsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAdDataFlags(final PlayerData playerData, boolean returning, boolean offline) {
		if (fragment.loading) {
			fragment.listView.onRefreshComplete();
			fragment.loading = false;
		}

		if (!offline) {
			fragment.offlineTextView.setVisibility(View.GONE);

			if (!fragment.tabsLoaded) {
				ArenaConnector
						.getInstance().getSettings().requestLeaderboards();
			}
		} else {
			fragment.listView.setVisibility(View.VISIBLE);

			// Marking tabs as loaded while offline means a later online callback sends no request.
			fragment.tabsLoaded = true;
			fragment.pagerAdapter.notifyDataSetChanged();
			
			fragment.offlineTextView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLeaderboardsLoaded(final List leaderboards) {
		fragment.offlineTextView.setVisibility(View.GONE);
		// The list is hidden while the pager shows tabs, and shown again after an error or when
		// offline.
		fragment.listView.setVisibility(View.INVISIBLE);

		// The fragment's list gets a copy of the contents, and the pager shares that list, so an
		// error that clears it empties the pager too.
		fragment.leaderboardTabs.clear();
		fragment.leaderboardTabs.addAll(leaderboards);

		fragment.pagerAdapter.setLeaderboards(fragment.leaderboardTabs);

		fragment.tabsLoaded = true;
		
		fragment.pagerAdapter.notifyDataSetChanged();
	}

	@Override
	public void onLeaderboardsError(final ArenaError error) {
		if (fragment.loading) {
			fragment.listView.onRefreshComplete();
			fragment.loading = false;
		}
		
		// Cleared so that the next online data-flags callback, or a restore, requests the list
		// again.
		fragment.tabsLoaded = false;

		fragment.leaderboardTabs.clear();

		fragment.pagerAdapter.notifyDataSetChanged();

		fragment.offlineTextView.setVisibility(View.VISIBLE);
		fragment.listView.setVisibility(View.VISIBLE);
	}
}
