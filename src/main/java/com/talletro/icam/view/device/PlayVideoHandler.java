/*
 * Switches the SIP call for the activity's current callId off and back on: message 11 disables it
 * and schedules message 10, which enables it again.
 */
package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;

import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.utils.SipLog;

class PlayVideoHandler extends Handler {
    final PlayVideoActivity activity;

    PlayVideoHandler(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                SipLog.log("PlayVideo", "ENABLE");
                SipManager.getInstance().setCallEnabled(true, this.activity.callId);
                return;
            case 11:
                SipLog.log("PlayVideo", "INENABLE");
                SipManager.getInstance().setCallEnabled(false, this.activity.callId);
                // Re-enabling comes 2000 ms later through the activity's playVideoHandler, so one
                // message 11 gives one off-on cycle.
                this.activity.playVideoHandler.sendEmptyMessageDelayed(10, 2000);
                return;
            default:
                return;
        }
    }
}
