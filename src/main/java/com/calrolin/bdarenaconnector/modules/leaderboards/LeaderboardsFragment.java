package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ArenaConnector;
import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;
import com.calrolin.bdarenaconnector.ui.BDRefreshableListView;
import com.calrolin.bdarenaconnector.ui.RefreshListener;

import java.util.ArrayList;

/**
 * Responsible for rendering a list of Fragments that represent detailed
 * leaderboard items. Rendered tabs have a horizontal swipe-able page view to
 * show leaderboard pages, and the leaderboard pages are represented by
 * LeaderboardFragment. For more information on the layout of this
 * Fragment see "bdarenaconnector_leaderboards_layout.xml"
 */
public class LeaderboardsFragment extends Fragment implements
													ViewPager.OnPageChangeListener,
													RefreshListener {

	/**
	 * Saved under "data" and restored in onViewStateRestored().
	 */
	public ArrayList	leaderboardTabs;

	private PagerTitleStrip			titleStrip;
	private TextView				centerTextView;
	private ViewPager				viewPager;
	LeaderboardsPagerAdapter	pagerAdapter;

	/**
	 * Set once leaderboards load; an error clears it. onViewStateRestored() and the data-flags callback
	 * request leaderboards only while it is false.
	 */
	boolean	tabsLoaded;

	TextView						offlineTextView;

	BDRefreshableListView	listView;

	/**
	 * loading is also cleared by LeaderboardsDataListener when flags or an error arrive.
	 */
	boolean						loading;

	private LeaderboardsDataListener	dataListener;

	/**
	 * Does a lazy instantiation of the LeaderboardsDataListener ivar and
	 * returns it.
	 * 
	 * @return LeaderboardsDataListener The data listener that get updates
	 *         when leaderboard data changes.
	 */
	private LeaderboardsDataListener getDataListener() {
		if (dataListener == null) {
			dataListener = new LeaderboardsDataListener(this);
		}

		return dataListener;
	}

	/**
	 * Builds the header, the offline text, an empty refreshable list and the pager, and changes
	 * the activity's header. onDestroy() reverses those header changes.
	 */
	@Override
	@SuppressLint({"NewApi"})
	@SuppressWarnings({"unchecked", "rawtypes"})
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int layoutId =
				getResources().getIdentifier("bdarenaconnector_leaderboards_layout", "layout", getActivity().getPackageName());
		
		RelativeLayout layout = (RelativeLayout) inflater.inflate(layoutId, container, false);

		int upperbarId = getResources().getIdentifier("upperbar", "id", getActivity().getPackageName());
		
		RelativeLayout upperBar = (RelativeLayout) layout.findViewById(upperbarId);
		GradientDrawable gradientDrawable;
		
		// Both stops use the accent color, so the bar is a flat fill.
		int[] colors =
				new int[] { getResources().getColor(ConnectorConfig.getAccentColor()),
							getResources().getColor(ConnectorConfig.getAccentColor()) };

		gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
		gradientDrawable.setCornerRadius(0f);

		// setBackground exists only from API 16, so older versions use setBackgroundDrawable.
		if (Build.VERSION.SDK_INT < 16) {
			upperBar.setBackgroundDrawable(gradientDrawable);
		} else {
			upperBar.setBackground(gradientDrawable);
		}
		
		int centerTextId = getResources().getIdentifier("centerText", "id", getActivity().getPackageName());

		centerTextView = (TextView)layout.findViewById(centerTextId);

		centerTextView.setTypeface(ConnectorConfig.getBoldTypeface());
		centerTextView.setTextColor(getResources().getColor(android.R.color.white));

		((BDArenaConsoleActivity)getActivity())
				.getRightButton()
				.setVisibility(View.INVISIBLE);

		((BDArenaConsoleActivity)getActivity())
				.getCenterText()
				.setVisibility(View.VISIBLE);

		int leaderboardStringId =
				getResources().getIdentifier(
						"console_tabbar_item_caption_leaderboards", "string", getActivity().getPackageName());

		((BDArenaConsoleActivity)getActivity())
				.getCenterText()
				.setText(getString(leaderboardStringId));

		int offlineTextId = getResources().getIdentifier("offlineTextView", "id", getActivity().getPackageName());
		
		offlineTextView = (TextView)layout.findViewById(offlineTextId);

		offlineTextView.setTypeface(ConnectorConfig.getRegularTypeface());
		offlineTextView.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));

		int listViewId = getResources().getIdentifier("list", "id", getActivity().getPackageName());
		
		listView = (BDRefreshableListView)layout.findViewById(listViewId);

		// The list holds no rows. It is shown only with the offline text and hidden once
		// leaderboards load; its refresh callback is what reaches onRefresh here.
		String[] blankArray = new String[0];
		ArrayAdapter adapter =
				new ArrayAdapter(
						getActivity(), 
						android.R.layout.simple_list_item_1, 
						blankArray);

		listView.setAdapter(adapter);
		
		int pagerId = getResources().getIdentifier("pager", "id", getActivity().getPackageName());
		
		viewPager = (ViewPager)layout.findViewById(pagerId);
		
		int titleStripId = getResources().getIdentifier("pager_title_strip", "id", getActivity().getPackageName());

		titleStrip = (PagerTitleStrip) layout.findViewById(titleStripId);

		// Restyles every TextView child of the title strip; setTextSize(16) is in sp.
		for ( int i = 0; i < titleStrip.getChildCount(); ++i ) {
			View nextChild = titleStrip.getChildAt(i);

			if (nextChild instanceof TextView) {
				TextView textViewToConvert = (TextView) nextChild;
				
				textViewToConvert.setTypeface(ConnectorConfig.getRegularTypeface());
				textViewToConvert.setTextSize(16);
				textViewToConvert.setTextColor(Color.parseColor("#ffffff"));
			}
		}

		// This fragment is the page change listener, and its three callbacks below are empty.
		viewPager.setOnPageChangeListener(this);

		leaderboardTabs = new ArrayList();

		pagerAdapter =
				new LeaderboardsPagerAdapter(getChildFragmentManager());
		
		viewPager.setAdapter(pagerAdapter);
		
		return layout;
	}

	/**
	 * Page changes need no handling here.
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) { }
	@Override
	public void onPageSelected(int arg0) { }
	@Override
	public void onPageScrollStateChanged(int arg0) { }

	@Override
	public void onRefresh(BDRefreshableListView listView) {
		// Ignored while a refresh is running. loading is cleared by LeaderboardsDataListener.
		if (!loading) {
			loading = true;
			
			ArenaConnector.getInstance().getSettings().requestLeaderboards();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		dataListener = getDataListener();

		ArenaConnector.getInstance().addListener(dataListener);
		
		// Registered here and removed in onDestroyView() with the same listener instance.
		listView.setOnRefreshListener(this);
	}
	
	/**
	 * Saves the loaded leaderboard tabs and the retrieved flag so they can be
	 * restored when the fragment is re-created.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// These keys must match the ones read back in onViewStateRestored().
		outState.putBoolean(
				"leaderboardsAlreadyRetrieved", tabsLoaded);
		
		outState.putParcelableArrayList("data", leaderboardTabs);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		ArenaConnector.getInstance().removeListener(dataListener);
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);

		// If the Bundle that was stored in run-state changes has our data in it
		// then restore it and set tabsLoaded.

		if (savedInstanceState != null) {
			tabsLoaded =
					savedInstanceState.getBoolean("leaderboardsAlreadyRetrieved");

			ArrayList savedLeaderboardTabs =
					savedInstanceState.getParcelableArrayList("data");

			// When no list was saved, leaderboardTabs stays as created in onCreateView().
			if (savedLeaderboardTabs != null) {
				leaderboardTabs.clear();
				leaderboardTabs.addAll(savedLeaderboardTabs);
				
				pagerAdapter.setLeaderboards(leaderboardTabs);
			}
			
			viewPager.setCurrentItem(0);
			pagerAdapter.setLeaderboards(leaderboardTabs);
		} else {
			tabsLoaded = false;
		}

		// A request is sent only when the saved state did not mark tabs as loaded.
		if (!tabsLoaded) {
			ArenaConnector.getInstance().getSettings().requestLeaderboards();
		} else {
			viewPager.setCurrentItem(0);
			pagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Shows the activity's right button again and hides and clears the center text set in onCreateView().
		super.onDestroy();

		((BDArenaConsoleActivity)getActivity())
				.getRightButton()
				.setVisibility(View.VISIBLE);

		((BDArenaConsoleActivity)getActivity())
				.getCenterText()
				.setVisibility(View.INVISIBLE);

		((BDArenaConsoleActivity)getActivity())
				.getCenterText()
				.setText("");
	}
}
