/*
 * Releases a MediaPlayer as soon as it reports an error.
 */
package com.talletro.icam.view.device;

import android.media.MediaPlayer;

class MediaPlayerErrorListener implements MediaPlayer.OnErrorListener {
    final PlayVideoActivity activity;

    MediaPlayerErrorListener(final PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(final MediaPlayer player, final int what,
            final int extra) {
        player.release();
        // False tells MediaPlayer the error was not handled, which makes it call any
        // OnCompletionListener set on the player.
        return false;
    }

}
