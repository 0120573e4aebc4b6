/*
 * Captures a context, a layout and an entry when it is built, and when started calls the
 * connector's bannerManager.requestClipAd with them on this new thread. The caller's thread
 * therefore never waits on that request.
 */
package com.calrolin.bdarenaconnector.adv;

import android.content.Context;
import android.widget.RelativeLayout;

import com.calrolin.bdarenaconnector.data.ArenaEntryInfo;

/**
 * One-shot thread started for each requestClipAd call. It runs requestClipAd with the given
 * context, view and entry info off the caller's thread.
 */
class ClipRequestThread extends Thread {
	final ArenaConnector connector;
	private Context context;
	private RelativeLayout layout;
	private ArenaEntryInfo entry;

	public ClipRequestThread(ArenaConnector connector, Context context, RelativeLayout layout, ArenaEntryInfo entry) {
		this.connector = connector;
		this.context = context;
		this.layout = layout;
		this.entry = entry;
	}

	@Override
	public void run() {
		// bannerManager is read when the thread starts running, not when it is constructed, so it
		// must be set on the connector by then.
		this.connector.bannerManager.requestClipAd(this.context, this.layout, this.entry);
	}
}
