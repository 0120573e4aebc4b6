/*
 * Callback that receives the BDRefreshableListView being refreshed.
 */
package com.calrolin.bdarenaconnector.ui;

public interface RefreshListener {

	public void onRefresh(BDRefreshableListView list);
}
