/*
 * Stand-in for the clip-ad player library (com.adclip.core): what a clip controller tells its
 * listener. The stand-in controller reports onLoaded, onLoadFailed and onFinished.
 */
package com.adclip.core.api;

public interface ClipControllerListener {

    void onDimensionsChanged(int width, int height, int duration);

    void onActiveChanged(boolean active);

    boolean shouldHandleUrl(String url);

    int[] getPreferredSize(int availableWidth, int availableHeight);

    void onLoadFailed();

    void onFullscreenChanged(boolean fullscreen);

    void onLoaded();

    void onFinished();

    void onLayoutRequested();

    void onDoubleTap();

    void onSwipeLeft();

    void onSwipeRight();
}
