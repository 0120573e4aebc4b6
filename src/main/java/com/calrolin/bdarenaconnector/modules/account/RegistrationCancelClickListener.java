/*
 * Routes a tap on the registration form's cancel control to the activity hosting the fragment,
 * leaving what closing means to that activity.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.view.View;

class RegistrationCancelClickListener implements View.OnClickListener {
    
    private final RegistrationFragment registration;
    
    RegistrationCancelClickListener(RegistrationFragment registration) {
        this.registration = registration;
    }

    @Override
    public void onClick(View v) {
        // Cancel behaves exactly like the system back action.
        registration.getActivity().onBackPressed();
    }
}
