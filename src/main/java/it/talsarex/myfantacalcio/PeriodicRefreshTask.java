package it.talsarex.myfantacalcio;

/**
 * Shows the ad and re-posts itself until interstitialShown becomes true; MainActivityAdListener
 * sets that flag.
 */
class PeriodicRefreshTask implements Runnable {

    final MainActivity activity;

    PeriodicRefreshTask(MainActivity mainDrawerActivity) {
        activity = mainDrawerActivity;
    }

    @Override
    public void run() {
        // Check whether the Ad has already been showed
        if (!activity.interstitialShown) {
            activity.showAd();
            // Set advertisement refresh interval to 20 seconds
            activity.handler.postDelayed(this, 20000L);
        }
    }
}
