/*
 * Callback interface that signals readiness and reports new width, height and translate values.
 */
package com.ads.player;

public interface DimensionListener {
    void onReady();
    void onSizeChanged(int width, int height, int translate);
}
