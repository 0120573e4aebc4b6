package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calrolin.bdarenaconnector.data.BDArenaLeaderboardData;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardsPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Starts empty so the page count is 0 before setLeaderboards is called.
	 */
	private List	leaderboards;

	/**
	 * ctor.
	 * 
	 * @param fragmentManager The FragmentManager used for the PageView
	 */
	@SuppressWarnings("rawtypes")
	public LeaderboardsPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
		
		leaderboards = new ArrayList();
	}

	/**
	 * Sets the list of leaderboards to display in this PagerView.
	 * 
	 * @param leaderboards The leaderboards, one per page
	 */
	@SuppressWarnings("rawtypes")
	public void setLeaderboards(final List leaderboards) {
		// Stores the reference, not a copy, so later changes to that list change the page count.
		// Nothing is notified here.
		this.leaderboards = leaderboards;
	}

	/**
	 * Returns leaderboards.size(), the number of leaderboard tabs loaded by the connector, so the viewpager is properly populated.
	 * 
	 */
	@Override
	public int getCount() {
		return leaderboards.size();
	}

	/**
	 * Given a PageView position, returns a Fragment that is to be rendered at that position.
	 * 
	 */
	@Override
	public Fragment getItem(int position) {
		return createFragment(position);
	}

	/**
	 * Once the list is emptied, e.g. by a leaderboards error, its pages leave the pager.
	 */
	@Override
	public int getItemPosition(Object object) {
		return leaderboards.isEmpty() ? POSITION_NONE : POSITION_UNCHANGED;
	}

	/**
	 * Returns the title of the leaderboard in the provided position.
	 * 
	 */
	@Override
	public CharSequence getPageTitle(int position) {
		// Elements must be BDArenaLeaderboardData. A position outside the list throws
		// IndexOutOfBoundsException.
		return ((BDArenaLeaderboardData)leaderboards.get(position)).getTitle();
	}

	/**
	 * Returns the LeaderboardFragment that represents the detailed
	 * leaderboard item of the page at specified position.
	 * 
	 */
	public LeaderboardFragment createFragment(int position) {
		// A new fragment is built on each call, with the id and title carried in its arguments.
		int leaderboardId =
				((BDArenaLeaderboardData)leaderboards.get(position)).getId();

		String leaderboardTitle =
				((BDArenaLeaderboardData)leaderboards.get(position)).getTitle();

		LeaderboardFragment fragment =
				LeaderboardFragment.newInstance(leaderboardId, leaderboardTitle);

		return fragment;
	}
}
