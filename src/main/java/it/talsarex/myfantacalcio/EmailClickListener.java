/*
 * Opens a mail app addressed to the contact address from the string resources. ACTION_SENDTO with
 * a mailto Uri limits the choice to apps that handle e-mail.
 */
package it.talsarex.myfantacalcio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import it.myfantacalcio.R;

class EmailClickListener implements View.OnClickListener {

    final ContactFragment contactFragment;

    EmailClickListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onClick(View v) {
        // The address shown in tvEmail, sent as an ACTION_SENDTO mailto intent.
        String address = contactFragment.getActivity().getResources().getString(R.string.contact_email);
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The address travels in the Uri itself, not in an extra.
        intent.setData(Uri.parse("mailto:" + address));
        contactFragment.startActivity(intent);
    }
}
