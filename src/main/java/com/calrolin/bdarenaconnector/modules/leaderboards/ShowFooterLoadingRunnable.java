package com.calrolin.bdarenaconnector.modules.leaderboards;

import android.view.View;

class ShowFooterLoadingRunnable implements Runnable {

	final LeaderboardFragment overall;

	ShowFooterLoadingRunnable(final LeaderboardFragment fragment) {
		overall = fragment;
	}

	@Override
	public void run() {
		// Hides the footer text and shows its spinner before asking for the next page.
		overall.footerTextView.setVisibility(View.INVISIBLE);
		overall.footerProgressBar.setVisibility(View.VISIBLE);

		overall.requestNextPage();
	}
}
