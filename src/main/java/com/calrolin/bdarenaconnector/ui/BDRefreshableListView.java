/*
 * onTouchEvent tracks one pull per gesture with pulling and startY, and resizes the header
 * directly while the finger moves. On release, and in onRefreshComplete, the animation is handed
 * to HeaderHandler as messages: what 0 when a refresh starts and what 1 when the header should
 * close, each with the current header height in arg1.
 */
package com.calrolin.bdarenaconnector.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.calrolin.bdarenaconnector.util.DeviceInfo;

/**
 * A list that refreshes on a pull: pulled down from its top, a header with a spinner grows with
 * the finger. Let go past the refreshing height, the listener's onRefresh runs and the header
 * settles at that height until onRefreshComplete; let go before, the header closes again.
 * HeaderHandler animates the header in both cases.
 */
public class BDRefreshableListView extends ListView {

	/**
	 * Header height while refreshing, 50dp.
	 */
	int					refreshingHeaderHeight;
	final HeaderHandler	headerHandler;

	private final FrameLayout	header;
	private final ProgressBar	spinner;
	private RefreshListener		listener;
	/**
	 * True from a release that starts onRefresh until onRefreshComplete. While it is set,
	 * ACTION_DOWN never starts a pull.
	 */
	private boolean				refreshing;
	/**
	 * Set on ACTION_DOWN only when the header row is first visible, and cleared on every UP or
	 * CANCEL.
	 */
	private boolean				pulling;
	/**
	 * The Y of the last ACTION_DOWN. Pull distance is measured from it.
	 */
	private float				startY;

	public BDRefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		refreshingHeaderHeight = (int) DeviceInfo.convertDpToPixel(50f, context);
		headerHandler = new HeaderHandler(this);
		header = new FrameLayout(context);
		// Uses AbsListView.LayoutParams, as a list child needs. Height 0 is the closed state, and
		// the header stays in the list for its whole life.
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		spinner = new ProgressBar(context);
		spinner.setVisibility(GONE);
		int spinnerSize = (int) DeviceInfo.convertDpToPixel(30f, context);
		header.addView(spinner, new FrameLayout.LayoutParams(spinnerSize, spinnerSize, Gravity.CENTER));
		// Not selectable (false), so the header never acts as a clickable list item.
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(RefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * Closes the header once the refresh that onRefresh started is done.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		// Drops a pending open message, so it cannot reopen the header after this close is queued.
		headerHandler.removeMessages(0);
		headerHandler.sendMessage(headerHandler.obtainMessage(1, header.getLayoutParams().height, 0));
	}

	/**
	 * A list measures a header of height 0 by its content, so the spinner is gone while the
	 * header is closed.
	 */
	void setHeaderHeight(int height) {
		spinner.setVisibility(height > 0 ? VISIBLE : GONE);
		header.getLayoutParams().height = height;
		header.requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getY();
			// The header was added first, so first visible position 0 means the list sits at its
			// top.
			pulling = !refreshing && getFirstVisiblePosition() == 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only downward moves count. Moving back above startY falls through to normal
			// scrolling and leaves the header at its last height.
			if (pulling && ev.getY() > startY) {
				// The header follows half the finger's way.
				setHeaderHeight((int) (ev.getY() - startY) / 2);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Example at density 2, where the refreshing height is 100px: a 240px pull leaves
			// height 120, so UP starts a refresh, while a 150px pull leaves 75 and the header
			// closes.
			int height = header.getLayoutParams().height;
			if (pulling && height > 0) {
				pulling = false;
				// CANCEL never refreshes, and without a listener even a full pull only closes the
				// header.
				if (height >= refreshingHeaderHeight && listener != null && ev.getAction() == MotionEvent.ACTION_UP) {
					refreshing = true;
					headerHandler.sendMessage(headerHandler.obtainMessage(0, height, 0));
					// Called synchronously; the listener must later call onRefreshComplete, or the
					// header stays open and every new pull is refused.
					listener.onRefresh(this);
				} else {
					headerHandler.sendMessage(headerHandler.obtainMessage(1, height, 0));
				}
				// Consumed, so the list never handles this release itself.
				return true;
			}
			// A release without a pull, or with a closed header, resets the flag and goes to
			// normal list handling.
			pulling = false;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
