package cc.talletro.smarthomev5.activity.monitor;

import android.media.MediaPlayer;

class PlayVideoActivity$8
    implements android.media.MediaPlayer.OnCompletionListener
{

    PlayVideoActivity$8(PlayVideoActivity playvideoactivity)
    {
        activity = playvideoactivity;
    }

    /**
     * Playback completion needs no action here.
     */
    public void onCompletion(MediaPlayer mediaplayer)
    {
    }

    final PlayVideoActivity activity;
}
