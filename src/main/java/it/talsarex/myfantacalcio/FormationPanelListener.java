/*
 * Swaps the formation fragment's chevron when the sliding panel collapses (arrow up) or expands
 * (arrow down). The shimmer is stopped before each swap and restarted after it, while slide,
 * anchor and hide events do nothing.
 */
package it.talsarex.myfantacalcio;

import android.view.View;

class FormationPanelListener implements com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelSlideListener {
    final FormationFragment fragment;

    FormationPanelListener(FormationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelCollapsed(View view) {
        fragment.stopShimmer();
        fragment.showChevronUp();
        fragment.startShimmer();
    }

    @Override
    public void onPanelSlide(View view, float v) {
    }

    @Override
    public void onPanelExpanded(View view) {
        fragment.stopShimmer();
        fragment.showChevronDown();
        fragment.startShimmer();
    }

    @Override
    public void onPanelAnchored(View view) {
    }

    @Override
    public void onPanelHidden(View view) {
    }
}
