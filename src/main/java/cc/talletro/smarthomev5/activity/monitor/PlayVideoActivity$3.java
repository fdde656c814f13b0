package cc.talletro.smarthomev5.activity.monitor;

import android.os.Handler;
import android.os.Message;

import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.utils.SipLog;

/**
 * Switches call input on (11) and off (10) for callId.
 */
class PlayVideoActivity$3 extends Handler
{

    PlayVideoActivity$3(PlayVideoActivity playvideoactivity)
    {
        super();
        activity = playvideoactivity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 11:
            // Enables input, then disables it again after 2 seconds
            SipLog.log("PlayVideo", "ENABLE");
            SipManager.getInstance().setAudioEnabled(true, activity.callId);
            // A second 11 within the two seconds does not cancel the first pending 10, so input
            // still mutes on the earlier timer.
            activity.InputHandler.sendEmptyMessageDelayed(10, 2000L);
            break;

        case 10:
            SipLog.log("PlayVideo", "INENABLE");
            SipManager.getInstance().setAudioEnabled(false, activity.callId);
            break;
        }
    }

    final PlayVideoActivity activity;
}
