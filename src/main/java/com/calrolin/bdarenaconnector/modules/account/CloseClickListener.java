/*
 * Closes the account screen: any click on the host's right button finishes the activity that holds
 * the account fragment.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.view.View;

/**
 * Listener class for close button click action
 *
 */
class CloseClickListener implements View.OnClickListener {

    final AccountFragment accountFragment;

    CloseClickListener(AccountFragment accountFragment) {
        this.accountFragment = accountFragment;
    }

    @Override
    public void onClick(View v) {
        accountFragment.getActivity().finish();
    }
}
