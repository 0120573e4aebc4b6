/*
 * Handles a tap on the Skype row. If the fragment reports Skype installed, it opens the Skype URI
 * from resources directly in that app's component; otherwise it opens the store link for it.
 */
package it.talsarex.myfantacalcio;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import it.myfantacalcio.R;

class SkypeClickListener implements View.OnClickListener {

    final ContactFragment contactFragment;

    SkypeClickListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onClick(View v) {
        if(contactFragment.isSkypeInstalled()) {
            Uri uri = Uri.parse(contactFragment.getActivity().getResources().getString(R.string.contact_skype));
            Intent skype = new Intent(Intent.ACTION_VIEW, uri);
            // The explicit component, built from the package and main-activity resources, sends
            // the intent straight to that app. The package is the same one that isSkypeInstalled
            // checks.
            skype.setComponent(new ComponentName(
                    contactFragment.getActivity().getResources().getString(R.string.contact_skype_package_name),
                    contactFragment.getActivity().getResources().getString(R.string.contact_skype_package_name_main)));
            skype.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            contactFragment.startActivity(skype);
        }
        else {
            // Both branches add FLAG_ACTIVITY_NEW_TASK; this one starts from the activity instead
            // of the fragment.
            Uri uri = Uri.parse(contactFragment.getActivity().getResources().getString(R.string.contact_skype_market_link));
            Intent skype = new Intent(Intent.ACTION_VIEW, uri);
            skype.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            contactFragment.getActivity().startActivity(skype);
        }
    }
}
