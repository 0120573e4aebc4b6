/*
 * When an interstitial ad is closed, marks it as shown, which stops PeriodicRefreshTask from
 * re-posting itself, and hides the activity's progress indicator.
 */
package it.talsarex.myfantacalcio;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

    final MainActivity activity;

    AdClosedListener(MainActivity mainDrawerActivity) {
        activity = mainDrawerActivity;
    }

    @Override
    public void onAdClosed() {
        activity.interstitialShown = true;
        activity.hideProgress();
    }
}
