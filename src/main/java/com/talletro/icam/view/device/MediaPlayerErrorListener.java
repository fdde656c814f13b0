package com.talletro.icam.view.device;

import android.media.MediaPlayer;

class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {
    final PlayVideoActivity activity;

    MediaPlayerErrorListener(final PlayVideoActivity este) {
        this.activity = este;
    }

    @Override
    public boolean onError(final MediaPlayer player, final int arg1,
            final int arg2) {
        // Releases the player on any error. Returning false also invokes the completion listener,
        // if one is set.
        player.release();
        return false;
    }

}
