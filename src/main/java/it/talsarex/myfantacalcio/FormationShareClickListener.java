/*
 * Sends the formation through any app that accepts a text/html share, and lets the user pick one
 * from a chooser titled with the same subject.
 */
package it.talsarex.myfantacalcio;

import android.content.Intent;
import android.text.Html;
import android.view.View;

class FormationShareClickListener implements View.OnClickListener {

    final FormationFragment fragment;

    FormationShareClickListener(FormationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Shares the formation as an e-mail: the fragment builds the subject and the HTML body.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");
        intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getShareSubject());
        // Html.fromHtml turns the markup into styled text, so the extra holds a Spanned rather
        // than the raw HTML string.
        intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(fragment.buildShareBody()));
        // getShareSubject is called twice: once for the subject extra and once for the chooser
        // title.
        fragment.startActivity(Intent.createChooser(intent, fragment.getShareSubject()));
    }
}
