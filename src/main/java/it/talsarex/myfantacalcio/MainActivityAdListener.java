/*
 * When the ad closes, sets the activity's interstitialShown flag and hides the activity's progress
 * indicator.
 */
package it.talsarex.myfantacalcio;

import com.google.android.gms.ads.AdListener;

class MainActivityAdListener extends AdListener {
    final MainActivity activity;

    MainActivityAdListener(MainActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialShown = true;
        activity.hideProgress();
    }
}
