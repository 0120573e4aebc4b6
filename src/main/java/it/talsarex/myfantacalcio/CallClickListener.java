/*
 * Opens the dialer with the contact number from the string resources filled in. ACTION_DIAL only
 * prefills the number, so the user still places the call.
 */
package it.talsarex.myfantacalcio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import it.myfantacalcio.R;

class CallClickListener implements View.OnClickListener {

    final ContactFragment contactFragment;

    CallClickListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onClick(View v) {
        // The number shown in tvCall, sent to the dialer as an ACTION_DIAL intent.
        String number = contactFragment.getActivity().getResources().getString(R.string.contact_call);
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        // Started through the fragment, which must be attached, as the getActivity call above also
        // requires.
        contactFragment.startActivity(intent);
    }
}
