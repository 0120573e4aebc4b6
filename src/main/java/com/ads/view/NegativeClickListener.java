/*
 * Negative-button handler for ConfirmDialog. When tapped, it reports false to the dialog's current
 * result listener, if one is set.
 */
package com.ads.view;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
	final ConfirmDialog owner;

	NegativeClickListener(ConfirmDialog confirmDialog) {
		owner = confirmDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (owner.resultListener != null) owner.resultListener.onResult(false);
	}
}
