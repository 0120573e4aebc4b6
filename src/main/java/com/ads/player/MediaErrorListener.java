package com.ads.player;

import android.media.MediaPlayer;

class MediaErrorListener implements MediaPlayer.OnErrorListener {

    final VideoAdPlayer player;

    MediaErrorListener(VideoAdPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        player.session.fireEvent("error");
        // Returning true marks the error handled, so MediaPlayer skips OnCompletionListener.
        return true;
    }
}
