/*
 * Retries showing the activity's interstitial once a second through its main handler, stopping
 * when the activity's interstitialShown flag is already true.
 */
package it.talsarex.myfantacalcio;

class AdvertisementRefresher implements Runnable {

    final AdvertisementActivity activity;

    AdvertisementRefresher(AdvertisementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!activity.interstitialShown) {
            activity.showInterstitial();
            activity.mainHandler.postDelayed(this, 1000);
        }
    }
}
