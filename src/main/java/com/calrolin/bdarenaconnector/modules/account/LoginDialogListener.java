package com.calrolin.bdarenaconnector.modules.account;

import android.content.DialogInterface;

import com.calrolin.bdarenaconnector.ui.dialog.LoginDialogFragment;

/**
 * Login dialog listener class, handles close action.
 *
 */
class LoginDialogListener implements DialogInterface.OnClickListener {

    final LoginCallback callback;

    LoginDialogListener(LoginCallback callback) {
        this.callback = callback;
    }

    /**
     * After a failed login, reopens the login dialog prefilled with the last attempted name. That
     * name is then cleared so it is used only once.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Login has failed, show login dialog again
        LoginDialogFragment.newInstance(
                callback.accountFragment,
                callback.accountFragment.username).show(
                callback.accountFragment.getFragmentManager(), "DIALOG_LOGIN");

        // Reset temporal user input storage
        callback.accountFragment.username = null;

        dialog.dismiss();
    }
}
