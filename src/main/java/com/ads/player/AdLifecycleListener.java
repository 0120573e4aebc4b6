/*
 * Three callbacks without arguments, so a listener learns that the moment happened but not which
 * ad it concerns.
 */
package com.ads.player;

/**
 * Told when an ad's video is prepared, when the ad ends, and of a tap it takes on an ad with trackers.
 */
public interface AdLifecycleListener {
    void onPrepare();
    void onEnd();
    void onClick();
}
