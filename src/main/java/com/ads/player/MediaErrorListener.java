/*
 * Forwards every MediaPlayer error to the controller's session as an "error" tracking event.
 */
package com.ads.player;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener {

    final AdController2 controller;

    MediaErrorListener(AdController2 controller) {
        this.controller = controller;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        controller.session.trackEvent("error");
        // Returning true marks the error handled, so MediaPlayer skips its OnCompletionListener.
        return true;
    }
}
