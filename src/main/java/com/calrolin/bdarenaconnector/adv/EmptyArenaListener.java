/*
 * Abstract base that gives the listed ArenaListener and view callbacks empty bodies, so a subclass
 * overrides only the events it cares about and ignores the rest.
 */
package com.calrolin.bdarenaconnector.adv;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.data.PlayerData;
import com.calrolin.bdarenaconnector.error.ArenaError;

import java.util.List;

public abstract class EmptyArenaListener implements ArenaListener {

	@Override
	public void onDataReady(PlayerData user) {
	}

	/**
	 * Receives the errors that SingleEventTask relays on the main thread, once per error and in
	 * listener registration order.
	 */
	@Override
	public void onError(ArenaError error) {
	}

	/**
	 * Receives the result lists that ListEventTask relays on the main thread; the list object is
	 * passed through as delivered.
	 */
	@Override
	public void onResults(List results) {
	}

	@Override
	public void attachWebView(WebView webView) {
	}

	@Override
	public void loadBanner(RelativeLayout layout) {
	}

	@Override
	public void hideAd(LinearLayout layout) {
	}

	@Override
	public void removeAd(LinearLayout layout) {
	}

	@Override
	public void onAdMessage(String message) {
	}

	@Override
	public void onAdUpdated(PlayerData user) {
	}

	@Override
	public void onAdWarning(ArenaError error) {
	}

	@Override
	public void onAdFailure(ArenaError error) {
	}

	@Override
	public void onScoresLoaded(int requestId, List leaderBoards) {
	}

	@Override
	public void onScoreError(int requestId, ArenaError error) {
	}

	@Override
	public void onLeaderboardsLoaded(List leaderBoards) {
	}

	@Override
	public void onLeaderboardsError(ArenaError error) {
	}

	@Override
	public void onAdCode(int errorCode) {
	}

	@Override
	public void showAd(LinearLayout adView) {
	}

	@Override
	public void onAdRetryableError(ArenaError error) {
	}

	@Override
	public void showAdError(LinearLayout adView, ArenaError error) {
	}

	@Override
	public void hideAdError(LinearLayout adView, ArenaError error) {
	}

	/**
	 * DataUpdateNotifier calls this for each profile update, before the chat and play connectors
	 * are told and before the data listener hears of it.
	 */
	@Override
	public void onAdDataFlags(PlayerData user, boolean returning, boolean offline) {
	}

	@Override
	public void onAdCreated(PlayerData user) {
	}

	@Override
	public void onAdStart() {
	}

	@Override
	public void setBannerAspect(RelativeLayout layout, double aspectRatio, double scale) {
	}

	@Override
	public void onAdNetworkError(ArenaError error) {
	}

	@Override
	public void onAdAuthError(ArenaError error) {
	}

	@Override
	public void onAdServerError(ArenaError error) {
	}

	@Override
	public void setBannerSlot(RelativeLayout layout, int slot) {
	}

	@Override
	public void showBannerError(RelativeLayout view, ArenaError error) {
	}
}
