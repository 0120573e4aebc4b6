/*
 * An ImageView showing the ad_close drawable. It is given RelativeLayout params at construction so
 * that setPosition can cast them and set margins.
 */
package com.adsdk.core.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import it.myfantacalcio.R;

/**
 * The close (or skip) button, an icon placed by its margins inside the player's RelativeLayout.
 * It shows the close icon until another image is set.
 */
public class ControlButton extends ImageView {

	public ControlButton(Context context) {
		super(context);
		setImageResource(R.drawable.ad_close);
		setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
	}

	// move the top left corner to (x, y) of the parent
	public void setPosition(int x, int y) {
		// The cast relies on the params set in the constructor. If a parent replaces them with
		// another params type, this throws ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
		params.leftMargin = x;
		params.topMargin = y;
		setLayoutParams(params);
	}
}
