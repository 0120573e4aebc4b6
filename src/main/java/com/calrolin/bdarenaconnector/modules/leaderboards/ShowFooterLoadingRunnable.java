/*
 * Posted by the fragment's loadMore through its Handler. It swaps the footer text for the footer
 * progress bar, then requests the next page of scores.
 */
package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.view.View;

class ShowFooterLoadingRunnable implements Runnable {

	final LeaderboardFragment fragment;

	ShowFooterLoadingRunnable(final LeaderboardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.footerTextView.setVisibility(View.INVISIBLE);
		fragment.footerProgressBar.setVisibility(View.VISIBLE);

		fragment.requestNextPage();
	}
}
