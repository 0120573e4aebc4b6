/*
 * Handles the positive button of showMessageDialog's alerts. It only dismisses the clicked dialog
 * and never reads the fragment it stores.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.content.DialogInterface;

/**
 * Listener class for dismiss dialog action
 *
 */
class DialogDismissListener implements DialogInterface.OnClickListener {

    final AccountFragment accountFragment;

    DialogDismissListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
