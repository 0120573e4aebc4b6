/*
 * A RelativeLayout holding one white TextView on a translucent background. setAlignment places
 * that TextView with layout rules inside the bar; the bar itself is not moved. The bar starts
 * invisible until it is shown.
 */
package com.adsdk.core.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A text label (the countdown text) that spans the player area and sits at its top or bottom,
 * aligned left, centre or right. Invisible until shown.
 */
public class AlignedTextBar extends RelativeLayout {

	private TextView textView;

	public AlignedTextBar(Context context) {
		super(context);
		textView = new TextView(context);
		textView.setTextColor(Color.WHITE);
		// ARGB value: black at alpha 0x99, about 60% opaque.
		textView.setBackgroundColor(0x99000000);
		// Padding is in pixels, not dp, so it looks smaller on denser screens.
		textView.setPadding(8, 4, 8, 4);
		addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setVisibility(View.INVISIBLE);
	}

	public TextView getTextView() {
		return textView;
	}

	// position "top", otherwise bottom; alignment "left", "center", otherwise right
	public void setAlignment(String position, String alignment) {
		// A new params object on each call drops the rules of earlier calls. For example,
		// "bottom","center" after "top","left" leaves only bottom and centre.
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Matching is exact and case-sensitive, so "Top" counts as bottom.
		params.addRule(position.equals("top") ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM);
		if (alignment.equals("left")) {
			params.addRule(ALIGN_PARENT_LEFT);
		} else if (alignment.equals("center")) {
			params.addRule(CENTER_HORIZONTAL);
		} else {
			params.addRule(ALIGN_PARENT_RIGHT);
		}
		textView.setLayoutParams(params);
	}
}
