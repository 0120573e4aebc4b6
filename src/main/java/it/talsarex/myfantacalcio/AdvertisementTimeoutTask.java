package it.talsarex.myfantacalcio;

class AdvertisementTimeoutTask implements Runnable {
    final AdvertisementActivity activity;

    AdvertisementTimeoutTask(AdvertisementActivity p) {
        activity = p;
    }

    /**
     * Se l'interstitial non e' stato mostrato,
     * si prosegue comunque chiudendo la pubblicita'.
     */
    @Override
    public void run() {
        // Closes only if no interstitial has been closed yet. Otherwise the ad listener has
        // already closed it.
        if (!activity.interstitialShown)
            activity.closeAdvertisement();
    }
}
