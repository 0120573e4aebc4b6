package com.ads.player;

/**
 * Callbacks for preparation and for each buffering start and end.
 */
public interface VideoStateListener {
    void onPrepare();
    void onBufferStart();
    void onBufferEnd();
}
