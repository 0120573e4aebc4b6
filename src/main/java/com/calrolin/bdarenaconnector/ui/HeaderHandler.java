/*
 * Animates the header of a BDRefreshableListView through messages posted back through
 * listView.headerHandler: what selects the target height, arg1 carries the current height, and
 * each handled message sets that height and posts the next, smaller one.
 */
package com.calrolin.bdarenaconnector.ui;

import android.os.Handler;
import android.os.Message;

// Shrinks the list header step by step until it reaches the target height
class HeaderHandler extends Handler{
	final BDRefreshableListView listView;
	
	HeaderHandler(BDRefreshableListView listView){
		this.listView = listView;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// A what of 0 collapses to the refreshing height; any other value collapses fully to 0.
		int targetHeight = msg.what == 0 ? listView.refreshingHeaderHeight : 0;
		if(msg.arg1 < targetHeight){
			return;
		}
		listView.setHeaderHeight(msg.arg1);
		// Each step removes a tenth of the remaining distance, and at least 1 px. From 100 toward
		// 40 the steps go 100, 94, 89 and so on; at 40 dist is 0, so 39 is posted, and that
		// message stops because it is below the target, leaving the header at 40.
		int dist = (msg.arg1 - targetHeight) / 10;
		if(dist == 0){
			listView.headerHandler.sendMessage(listView.headerHandler.obtainMessage(msg.what, msg.arg1 -1, 0));
		}else{
			listView.headerHandler.sendMessage(listView.headerHandler.obtainMessage(msg.what, msg.arg1 - dist, 0));
		}
	}
}
