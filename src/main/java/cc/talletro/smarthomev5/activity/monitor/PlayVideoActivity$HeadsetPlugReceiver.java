package cc.talletro.smarthomev5.activity.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.utils.SipLog;

class PlayVideoActivity$HeadsetPlugReceiver extends BroadcastReceiver
{

    PlayVideoActivity$HeadsetPlugReceiver(PlayVideoActivity playvideoactivity)
    {
        super();
        activity = playvideoactivity;
    }

    /**
     * Uses the headset broadcast's "state" extra. 0 (unplugged) turns the speakerphone on and 1
     * (plugged) turns it off. Other values are only logged, and broadcasts without the extra are
     * ignored.
     */
    public void onReceive(Context context, Intent intent)
    {
        if(intent.hasExtra("state"))
            if(intent.getIntExtra("state", 0) == 0)
            {
                SipLog.log("PML", "HeadsetPlugReceiver is 0");
                SipManager.getInstance().setSpeakerOn(true);
            } else
            if(intent.getIntExtra("state", 0) == 1)
            {
                SipLog.log("PML", "HeadsetPlugReceiver is 1");
                SipManager.getInstance().setSpeakerOn(false);
            } else
            {
                SipLog.log("PML", (new StringBuilder("HeadsetPlugReceiver is XXX:")).append(intent.getIntExtra("state", 0)).toString());
            }
    }

    final PlayVideoActivity activity;
}
