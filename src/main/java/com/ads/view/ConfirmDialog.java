/*
 * Asks the user to confirm with a dialog that has two buttons; its title, message and button texts
 * come from AdContext. The answer goes as true or false to a DialogResultListener. When the config
 * turns confirmation off, show reports true at once and shows no dialog.
 */
package com.ads.view;

import android.app.AlertDialog;
import android.content.Context;

import com.ads.player.AdContext;
import com.adsdk.core.view.DialogResultListener;

public class ConfirmDialog {

	/**
	 * Package-visible so the button listeners read it at click time. Set it before show, or the
	 * answer reaches no one.
	 */
	DialogResultListener resultListener;
	private AlertDialog.Builder dialog;
	private AdContext config;
	private Context context;
	
	public ConfirmDialog(AdContext config, Context context) {
		this.config = config;
		this.context = context;
	}

	public void show() {
		//show dialog only if confirmation is enabled
		if (config.isConfirmEnabled()) {
			//on the player's (activity) context: a dialog needs its window
			dialog = new AlertDialog.Builder(context);
    		//set dialog properties
    		dialog.setTitle(config.getConfirmTitle());
    		dialog.setMessage(config.getConfirmMessage());
    		dialog.setPositiveButton(config.getConfirmPositiveText(), new PositiveClickListener(this));
    		dialog.setNegativeButton(config.getConfirmNegativeText(), new NegativeClickListener(this));
    		// Not cancelable, so the dialog cannot be dismissed without a button answer.
    		dialog.setCancelable(false);
    		dialog.show();
		} else {
			if (resultListener != null) resultListener.onResult(true);
			dialog = null;
		}
	}

	public void setResultListener(DialogResultListener resultListener) {
		this.resultListener = resultListener;
	}
	

}
