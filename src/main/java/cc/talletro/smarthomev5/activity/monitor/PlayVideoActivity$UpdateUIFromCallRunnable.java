package cc.talletro.smarthomev5.activity.monitor;

import com.talletro.siplibrary.manage.SipManager;

class PlayVideoActivity$UpdateUIFromCallRunnable
    implements Runnable
{

    PlayVideoActivity$UpdateUIFromCallRunnable(PlayVideoActivity playvideoactivity)
    {
        super();
        activity = playvideoactivity;
    }

    /**
     * Sets cameraPreview as the video view for the current callId.
     */
    public void run()
    {
        SipManager.getInstance().setVideoView(activity.callId, activity.cameraPreview);
    }

    final PlayVideoActivity activity;
}
