/*
 * Moves leaderboard callbacks onto the client's main handler. Each method wraps its arguments in a
 * dispatcher Runnable and posts it. When it runs, the dispatcher calls the matching method on
 * every registered ArenaListener, then sets the client's pending updates to 0.
 */
package com.calrolin.bdarenaconnector.adv;

import com.calrolin.bdarenaconnector.error.ArenaError;

import java.util.List;

/**
 * Posts LeaderboardListener callbacks to the connector's handler
 */
class MainThreadForwarder implements LeaderboardListener {
	final ArenaConnector client;

	/**
	 * @param client The outer class.
	 * @purpose Posts LeaderboardListener callbacks via Handler.post()
	 */
	MainThreadForwarder(ArenaConnector client) {
		this.client = client;
	}

	@Override
	public void onScoreError(int reportId, ArenaError error) {
		client.mainHandler.post(new CodedErrorDispatcher(this, reportId, error));
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onScoresLoaded(int reportId, List list) {
		client.mainHandler.post(new CodedListDispatcher(this, reportId, list));
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void onLeaderboardsLoaded(List list) {
		client.mainHandler.post(new ListDispatcher(this, list));
	}

	@Override
	public void onLeaderboardsError(ArenaError error) {
		client.mainHandler.post(new ErrorHandlerDispatcher(this, error));
	}
}
