/*
 * Opens the contact_web_site URI from string resources with an ACTION_VIEW intent, started from
 * the contact fragment when the web row is tapped.
 */
package it.talsarex.myfantacalcio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import it.myfantacalcio.R;

class WebsiteClickListener implements View.OnClickListener {

    final ContactFragment contactFragment;

    WebsiteClickListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onClick(View v) {
        String uri = contactFragment.getActivity().getResources().getString(R.string.contact_web_site);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        contactFragment.startActivity(intent);
    }
}
