/*
 * Click listener that ignores every click; the registration fragment's onDestroy puts it on the
 * toolbar's left button.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.view.View;

class NoOpCancelListener implements View.OnClickListener {
    
    private final RegistrationFragment registration;
    
    NoOpCancelListener(RegistrationFragment registration) {
        this.registration = registration;
    }

    @Override
    public void onClick(View v) {
        // NOP
    }
}
