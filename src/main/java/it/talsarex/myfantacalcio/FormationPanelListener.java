package it.talsarex.myfantacalcio;

import android.view.View;

/**
 * Only two panel callbacks act. Each stops the shimmer, swaps the chevron direction and restarts
 * it; the others are ignored.
 */
class FormationPanelListener implements com.sothree.slidinguppanel.e {
    final FormationFragment fragment;

    FormationPanelListener(FormationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view) {
        fragment.stopShimmer();
        fragment.showChevronUp();
        fragment.startShimmer();
    }

    @Override
    public void a(View view, float v) {
    }

    @Override
    public void b(View view) {
        fragment.stopShimmer();
        fragment.showChevronDown();
        fragment.startShimmer();
    }

    @Override
    public void c(View view) {
    }

    @Override
    public void d(View view) {
    }
}
