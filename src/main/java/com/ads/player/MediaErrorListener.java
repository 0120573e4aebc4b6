package com.ads.player;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener {

    final AdController2 player;

    MediaErrorListener(AdController2 player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        player.session.trackEvent("error");
        // Returning true marks the error handled, so MediaPlayer skips OnCompletionListener.
        return true;
    }
}
