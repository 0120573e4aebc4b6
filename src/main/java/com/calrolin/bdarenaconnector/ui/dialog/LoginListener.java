/*
 * Callback contract for LoginDialogFragment, implemented by its target fragment.
 */
package com.calrolin.bdarenaconnector.ui.dialog;

public interface LoginListener {

    void onForgotPasswordClick();

    void onLogin(String email, String password);
}
