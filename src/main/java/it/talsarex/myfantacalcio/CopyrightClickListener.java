package it.talsarex.myfantacalcio;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import it.myfantacalcio.R;

class CopyrightClickListener implements View.OnClickListener {

    final ContactFragment contactFragment;

    CopyrightClickListener(ContactFragment contactFragment) {
        this.contactFragment = contactFragment;
    }

    @Override
    public void onClick(View v) {
        // The fragment must still be attached here, because getActivity is dereferenced.
        String uri = contactFragment.getActivity().getResources().getString(R.string.contact_app_copyright_company_website);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(uri));
        contactFragment.startActivity(intent);
    }
}
