package it.talsarex.myfantacalcio;

import com.google.android.gms.ads.AdListener;

/**
 * Listener eseguito quando viene chiusa
 * la pagina interstitial.
 */
class AdvertisementCloseListener extends AdListener {
    final AdvertisementActivity activity;

    AdvertisementCloseListener(AdvertisementActivity p) {
        activity = p;
    }

    /**
     * Segna l'interstitial come mostrato
     * e chiude la pubblicita'.
     */
    @Override
    public void onAdClosed() {
        // The flag is set before closing, so AdvertisementTimeoutTask, if it runs later, does not
        // close again.
        activity.interstitialShown = true;
        activity.closeAdvertisement();
    }
}
