/*
 * Callback interface for the midpoint, completion and skip milestones of playback.
 */
package com.ads.player;

public interface ProgressListener {
    void onMidpoint();
    void onComplete();
    void onSkip();
}
