/*
 * Positive-button handler for ConfirmDialog. When tapped, it reports true to the dialog's current
 * result listener, if one is set.
 */
package com.ads.view;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
	final ConfirmDialog owner;

	PositiveClickListener(ConfirmDialog confirmDialog) {
		owner = confirmDialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		if (owner.resultListener != null) owner.resultListener.onResult(true);
	}
}
