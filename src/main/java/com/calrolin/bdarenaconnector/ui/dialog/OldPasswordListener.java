/*
 * Receives the non-empty text entered in OldPasswordDialogFragment.
 */
package com.calrolin.bdarenaconnector.ui.dialog;

public interface OldPasswordListener {

    void onOldPasswordEntered(String oldPassword);
}
