/*
 * Opens the privacy policy in a browser when the registration form's policy text is tapped,
 * starting the view intent through the fragment.
 */
package com.calrolin.bdarenaconnector.modules.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.calrolin.bdarenaconnector.adv.ArenaConfig;

class PrivacyLinkListener implements View.OnClickListener {
    
    private final RegistrationFragment registration;
    
    PrivacyLinkListener(RegistrationFragment registration) {
        this.registration = registration;
    }
    
    @Override
    public void onClick(View v) {
        // The URL comes from ArenaConfig.getPrivacyUrl, keyed by the host app's "language" string
        // resource.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(ArenaConfig.getPrivacyUrl(registration.getString(registration.getResources().getIdentifier("language", "string", registration.getActivity().getPackageName())))));
        registration.startActivity(browserIntent);
    }

}
