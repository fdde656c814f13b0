package cc.talletro.smarthomev5.activity.monitor;

import android.media.MediaPlayer;

class PlayVideoActivity$9
    implements android.media.MediaPlayer.OnErrorListener
{

    PlayVideoActivity$9(PlayVideoActivity playvideoactivity)
    {
        activity = playvideoactivity;
    }

    /**
     * Returning false makes the player also call its completion listener after this.
     */
    public boolean onError(MediaPlayer mediaplayer, int i, int j)
    {
        mediaplayer.release();
        return false;
    }

    final PlayVideoActivity activity;
}
