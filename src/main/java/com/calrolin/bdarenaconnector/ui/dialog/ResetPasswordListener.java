/*
 * Receives the non-empty email entered in ResetPasswordDialogFragment.
 */
package com.calrolin.bdarenaconnector.ui.dialog;

public interface ResetPasswordListener {

    void onResetPasswordRequested(String email);
}
