/*
 * Callback interface that is notified on show and hide transitions.
 */
package com.ads.player;

public interface VisibilityListener {
    void onShow();
    void onHide();
}
