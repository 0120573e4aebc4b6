/*
 * Callback interface that receives the CompanionAd once a companion has loaded.
 */
package com.ads.player;

import com.ads.view.CompanionAd;

public interface CompanionListener {
    void onCompanionLoaded(CompanionAd companionAd);
}
