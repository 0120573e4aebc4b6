/*
 * Dialog button listener that only dismisses its dialog; showAlert uses it for the close button.
 */
package com.calrolin.bdarenaconnector.modules;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

	final BDArenaConsoleActivity activity;
	
	DismissClickListener(BDArenaConsoleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
