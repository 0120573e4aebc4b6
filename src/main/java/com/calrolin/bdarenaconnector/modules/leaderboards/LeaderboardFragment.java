package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrolin.bdarenaconnector.ArenaConnector;
import com.calrolin.bdarenaconnector.ConnectorConfig;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;
import com.calrolin.bdarenaconnector.ui.BDRefreshableListView;
import com.calrolin.bdarenaconnector.ui.RefreshListener;

import java.util.ArrayList;

/**
 * Responsible for rendering the detailed leaderboard item display. See
 * "bdarenaconnector_leaderboard_layout.xml" for an overview of the view this
 * Fragment manages.
 */
public class LeaderboardFragment extends Fragment implements
												View.OnClickListener,
												RefreshListener {

	/**
	 * The same list object backs the adapter. LeaderboardDataListener clears and refills it, and
	 * it is saved under "data".
	 */
	ArrayList	leaderboardItems;

	private TextView	titleTextView;

	RelativeLayout					footerLayout;
	TextView						footerTextView;
	ProgressBar						footerProgressBar;
	/**
	 * loadingMore marks a footer load, refreshing a pull refresh, and loading any score request in
	 * flight. The guards check them so only one request runs at a time.
	 */
	boolean							loadingMore;

	LeaderboardAdapter	adapter;
	ProgressBar						progressBar;
	private Handler					handler;

	private LeaderboardDataListener	dataListener;

	BDRefreshableListView	listView;

	public boolean					hasReachedEnd;
	boolean							refreshing;
	boolean loading;

	boolean	alreadyRetrieved;

	/**
	 * Requests the next page of scores, starting after the items already
	 * loaded.
	 */
	final void requestNextPage() {
		loading = true;

		// The offset is the number of rows already held. Asking for 26 when only 25 are kept lets
		// a full response signal that more rows exist.
		ArenaConnector
				.getInstance()
				.getSettings()
				.requestScores(
						getArguments().getInt("id"), leaderboardItems.size(), 26);
	}

	/**
	 * Starts loading the next page unless a load or refresh is already
	 * running.
	 */
	private void loadMore() {
		// Does nothing while any request is running, so repeated footer taps send one request.
		if (!loadingMore && !refreshing && !loading) {
			loadingMore = true;

			// handler is created in onActivityCreated(); a tap before then would find it null.
			handler.post(new ShowFooterLoadingRunnable(this));
		}
	}

	/**
	 * Public static constructor helper function to make sure everything gets
	 * initialized correctly.
	 * 
	 * @param id
	 *            The id of the leaderboard to look up
	 * @param title
	 *            The leaderboard title to display for this leaderboard
	 * @return A new LeaderboardFragment properly initialized with the specified
	 *         data
	 */
	public static LeaderboardFragment newInstance(int id, String title) {
		// The id and title travel in the arguments bundle. An id of -1 makes onRefresh and onViewStateRestored()
		// send no request.
		final LeaderboardFragment fragment = new LeaderboardFragment();

		Bundle args = new Bundle();

		args.putInt("id", id);
		args.putString("title", title);

		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Does a lazy instantiation of the LeaderboardDataListener ivar and returns
	 * it.
	 * 
	 * @return LeaderboardDataListener The data listener that get updates when
	 *         leaderboard data changes.
	 */
	private LeaderboardDataListener getDataListener() {
		if (dataListener == null) {
			dataListener = new LeaderboardDataListener(this);
		}

		return dataListener;
	}

	/**
	 * Builds the row list, footer and title views. leaderboardItems and the adapter are new on
	 * every call, so restored rows must be added after this runs, as onViewStateRestored() does.
	 */
	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		RelativeLayout layout =
				(RelativeLayout)inflater.inflate(
						getResources().getIdentifier("bdarenaconnector_leaderboard_layout", "layout", getActivity()
								.getPackageName()), container, false);

		leaderboardItems = new ArrayList();

		adapter =
				new LeaderboardAdapter(
						getActivity(), ((BDArenaConsoleActivity)getActivity()).avatarLoader, leaderboardItems);

		footerLayout =
				(RelativeLayout)inflater.inflate(
						getResources().getIdentifier(
								"bdarenaconnector_leaderboard_footer_layout", "layout", getActivity()
										.getPackageName()), null);

		// The footer stays hidden until a page of 26 scores shows that more exist.
		footerLayout.setVisibility(View.GONE);

		int textId = getResources().getIdentifier("footerTextView", "id", getActivity().getPackageName());

		footerTextView = (TextView)footerLayout.findViewById(textId);

		footerTextView.setTypeface(ConnectorConfig.getBoldTypeface());
		footerTextView.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));

		footerTextView.setOnClickListener(this);

		int progressId = getResources().getIdentifier("progressBar", "id", getActivity().getPackageName());

		footerProgressBar = (ProgressBar)footerLayout.findViewById(progressId);

		int listId = getResources().getIdentifier("list", "id", getActivity().getPackageName());

		listView = (BDRefreshableListView)layout.findViewById(listId);

		// The footer is added before setAdapter, since older ListView versions reject
		// addFooterView once an adapter is set.
		listView.addFooterView(footerLayout, null, true);
		listView.setFooterDividersEnabled(false);
		listView.setAdapter(adapter);

		int titleId =
				getResources().getIdentifier("leaderboardTitle", "id", getActivity().getPackageName());

		titleTextView = (TextView)layout.findViewById(titleId);

		titleTextView.setTypeface(ConnectorConfig.getBoldTypeface());
		titleTextView.setTextColor(getResources().getColor(ConnectorConfig.getLightTextColor()));

		int progressBarId =
				getResources().getIdentifier("progressBar", "id", getActivity().getPackageName());

		progressBar = (ProgressBar)layout.findViewById(progressBarId);

		return layout;
	}

	@Override
	public void onRefresh(BDRefreshableListView listView) {
		// Both flags are set so loadMore also declines until the response arrives.
		if (!refreshing && !loading) {
			refreshing = true;
			loading = true;

			if (getArguments().getInt("id") != -1) {
				ArenaConnector
						.getInstance()
						.getSettings()
						.requestScores(
								getArguments().getInt("id"), 
								0, 
								26);
			} else {
				// No request is sent, so the refresh ends here.
				listView.onRefreshComplete();
				refreshing = false;
				loading = false;
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// titleTextView is read here, so onCreateView() must already have built the views. The listener added
		// here is the same instance onDestroyView() removes.
		super.onActivityCreated(savedInstanceState);

		titleTextView.setText(getArguments().getString("title"));

		// Grab the Data Listener instance and attach it to the ArenaConnector
		dataListener = getDataListener();
		ArenaConnector.getInstance().addListener(dataListener);

		listView.setOnRefreshListener(this);
		handler = new Handler();
	}

	/**
	 * Saves the loaded items and the retrieved flag so they can be restored
	 * when the fragment is re-created.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// These keys must match the ones read back in onViewStateRestored().
		outState.putBoolean("leaderboardsForIdAlreadyRetrieved", alreadyRetrieved);
		outState.putParcelableArrayList("data", leaderboardItems);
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
		// then restore it and set alreadyRetrieved.

		if (savedInstanceState != null) {
			// With any saved state, the spinner is hidden even if no list was saved.
			progressBar.setVisibility(View.GONE);

			alreadyRetrieved =
					savedInstanceState.getBoolean("leaderboardsForIdAlreadyRetrieved");

			ArrayList savedLeaderboardTabs =
					savedInstanceState.getParcelableArrayList("data");

			if (savedLeaderboardTabs != null) { 
				leaderboardItems.clear();
				leaderboardItems.addAll(savedLeaderboardTabs);

				adapter.notifyDataSetChanged();
			} else {
				// Something bad happened to our data so reset the flag.
				alreadyRetrieved = false;
			}
		} else {
			alreadyRetrieved = false;
		}

		// A request is sent only when no saved list was restored.
		if (!alreadyRetrieved) {
			if (getArguments().getInt("id") != -1) {
				ArenaConnector.getInstance().getSettings().requestScores(
						getArguments().getInt("id"), 
						0, 
						26);
			}
		}
	}

	@Override
	public void onClick(View v) {
		loadMore();
	}
}
