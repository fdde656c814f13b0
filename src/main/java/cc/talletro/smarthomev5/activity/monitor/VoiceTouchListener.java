/*
 * Push-to-talk for the device: a press disables the speaker and enables call audio, and a release
 * does the reverse. Each change is announced to the device with a SIP message built from
 * deviceCallUrl and deviceDomain. Both paths do nothing until CallStateReceiver has set
 * isConncted. A release schedules myHandler message 12, which PlayVideoHandler runs 20 seconds
 * later to set isMuteOpen and mute the call audio; the next press removes that pending message.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.view.MotionEvent;
import android.view.View;

import cc.boleni.smarthomev5.R;

import com.talletro.icam.utils.CommonUtils;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.api.SipMessageBuilder;

class VoiceTouchListener implements View.OnTouchListener {

    final PlayVideoActivity activity;

    VoiceTouchListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Before the call connects, the listener returns early, sends nothing to the
                // device and leaves the touch to the view.
                if (!activity.isConncted) {
                    CommonUtils.log("语音 return ");
                    return false;
                }
                //Mute open
                SipManager.getInstance().sendMessage(activity.deviceCallUrl, SipMessageBuilder.buildMuteMessage(activity.deviceCallUrl, activity.deviceDomain, "true"), activity.callId, activity.accountManager.getAccount());
                activity.isMuteOpen = true;
                activity.btn_mute.setBackgroundResource(R.drawable.selector_function_silence_off);
                // Cancels a re-mute left from the previous release so it cannot fire in the middle
                // of talking.
                activity.myHandler.removeMessages(12);
                // The speaker follows the inverse of isMuteOpen and the microphone follows it, so
                // a press turns the speaker off and the microphone on, and a release the reverse.
                SipManager.getInstance().setSpeakerEnabled(!activity.isMuteOpen, activity.callId);
                SipManager.getInstance().setAudioEnabled(activity.isMuteOpen, activity.callId);
                SipManager.getInstance().sendMessage(activity.deviceCallUrl, SipMessageBuilder.buildAudioMessage(activity.deviceCallUrl, activity.deviceDomain, "input"), activity.callId, activity.accountManager.getAccount());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!activity.isConncted) {
                    CommonUtils.log("语音 return ");
                    return false;
                }

                CommonUtils.log("松开对讲，结束讲话");

                activity.isMuteOpen = false;
                activity.btn_mute.setBackgroundResource(R.drawable.selector_function_silence_on);
                SipManager.getInstance().setSpeakerEnabled(!activity.isMuteOpen, activity.callId);
                SipManager.getInstance().setAudioEnabled(activity.isMuteOpen, activity.callId);
                SipManager.getInstance().sendMessage(activity.deviceCallUrl, SipMessageBuilder.buildAudioMessage(activity.deviceCallUrl, activity.deviceDomain, "output"), activity.callId, activity.accountManager.getAccount());
                activity.myHandler.sendEmptyMessageDelayed(12, 20 * 1000);

                break;
            default:
                break;

        }
        // The event is never consumed, so the view's own touch handling still runs, and the
        // release reaches this listener only if that handling takes the down event.
        return false;
    }
}
