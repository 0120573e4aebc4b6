/*
 * Handles the save button of the registration form. It reads the form's texts, gender and birth
 * year, lets validateForm judge them, and only then sets the submitting flag, shows the progress
 * dialog and hands the values to the connector's submitRecord. The texts are read a second time
 * for the request; both reads happen within one click, so they match the validated values.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.view.View;

import com.calrolin.bdarenaconnector.ArenaConnector;
import com.calrolin.bdarenaconnector.modules.BDArenaConsoleActivity;

class RegistrationSaveClickListener implements View.OnClickListener {
    
    private final RegistrationFragment registration;
    
    RegistrationSaveClickListener(RegistrationFragment registration) {
        this.registration = registration;
    }

    @Override
    public void onClick(View v) {
        // Nothing is sent unless validateForm passes. On failure it has already shown the alert.
        if (registration.validateForm(registration.emailInput.getText().toString(), registration.nicknameInput.getText().toString(), registration.passwordInput.getText().toString(), 
                registration.retypePasswordInput.getText().toString(), registration.male, registration.birthYear)) {
            // Set before showing the dialog so a view rebuilt mid-request shows progress again.
            registration.submitting =true;
            // The progress dialog is a static field of the console activity, so this listener
            // reaches it through the class without holding the activity.
            BDArenaConsoleActivity.progressDialog.show();
            // male is non-null here because validateForm returns false for null. photoBytes may
            // still be null.
            ArenaConnector.getInstance().submitRecord(registration.emailInput.getText().toString(), registration.nicknameInput.getText().toString(), registration.passwordInput.getText().toString(),
                    registration.birthYear, registration.male.booleanValue(), registration.photoBytes);
        }
    }
}
