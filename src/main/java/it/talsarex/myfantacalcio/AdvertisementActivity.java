/*
 * Loads one interstitial when created, and schedules two tasks on the main-thread handler: one
 * after a second and one after TIMEOUT milliseconds. closeAdvertisement ends the flow. It cancels
 * whatever is still queued, opens MainActivity and finishes, so this screen leaves the back stack.
 */
package it.talsarex.myfantacalcio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import it.myfantacalcio.R;

/**
 * The launcher: asks for an interstitial and opens MainActivity when it is closed, or when it has
 * not been shown within the timeout.
 */
public class AdvertisementActivity extends AppCompatActivity {

    /**
     * Five seconds, counted from onCreate.
     */
    static final long TIMEOUT = 5000L;

    boolean interstitialShown = false;
    final Handler mainHandler = new Handler();
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        interstitial.setAdListener(new AdvertisementAdListener(this));
        interstitial.loadAd(new AdRequest.Builder().build());
        mainHandler.postDelayed(new AdvertisementRefresher(this), 1000);
        mainHandler.postDelayed(new AdvertisementTimeoutTask(this), TIMEOUT);
    }

    void showInterstitial() {
        // show is called only after loading has finished, so an earlier call does nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    void closeAdvertisement() {
        // Clearing the handler first keeps the pending tasks from running after the activity has
        // finished.
        mainHandler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
