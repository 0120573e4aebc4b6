/*
 * Callback interface for the start, pause, resume and stop transitions of playback.
 */
package com.ads.player;

public interface PlaybackListener {
    void onStart();
    void onPause();
    void onResume();
    void onStop();
}
