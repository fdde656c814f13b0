/*
 * Implements hold-to-talk for the video call's talk button. Pressing sends a talking message and
 * an audio input message to the device and switches the phone from speaker to microphone.
 * Releasing switches back, sends an output message and schedules playHandler message 12, which
 * mutes the call after 20 seconds unless the button is pressed again.
 */
package com.talletro.icam.view.device;

import android.view.MotionEvent;
import android.view.View;

import com.talletro.icam.DrawableResources;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.api.SipMessageBuilder;

class TalkButtonTouchListener implements View.OnTouchListener {
    final PlayVideoActivity activity;

    TalkButtonTouchListener(final PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The label changes even when no call is connected, and only the SIP and audio steps
            // are skipped.
            activity.talkText.setText(StringResourceIds.loosen_end);
            if (!activity.isCallConnected) {
                CommonUtils.log("语音 return ");
                break;
            }
            // The talking message goes to deviceSip over the current callId together with the
            // app's account.
            SipManager.getInstance().sendMessage(
                    activity.deviceSip,
                    SipMessageBuilder.buildTalkingMessage(activity.deviceSip,
                            activity.sipDomain, "true"), activity.callId,
                    activity.app.getAccount());
            // isAudioMute is true while talking: the speaker gets its negation and the microphone
            // the flag itself, so only the microphone is on during the press.
            activity.isAudioMute = true;
            activity.silenceButton
                    .setBackgroundResource(DrawableResources.selector_function_silence_off);
            // Cancels the delayed mute left by the previous release so it cannot fire during this
            // press.
            activity.playHandler.removeMessages(12);
            SipManager.getInstance()
                    .setSpeakerEnabled(
                            !activity.isAudioMute,
                            activity.callId);
            SipManager.getInstance().setAudioEnabled(activity.isAudioMute,
                    activity.callId);
            // The input message is sent only after the flag and both audio settings have been
            // applied.
            SipManager.getInstance()
                    .sendMessage(activity.deviceSip,
                        SipMessageBuilder.buildAudioMessage(activity.deviceSip,
                            activity.sipDomain, "input"), activity.callId,
                    activity.app.getAccount());
            break;
        case MotionEvent.ACTION_UP:
            activity.talkText.setText(StringResourceIds.press_talk);
            if (!activity.isCallConnected) {
                CommonUtils.log("语音 return ");
                break;
            }
            CommonUtils.log("松开对讲，结束讲话");
            // Release clears the mute: the speaker is on again and the microphone off.
            activity.isAudioMute = false;
            activity.silenceButton
                    .setBackgroundResource(DrawableResources.selector_function_silence_on);
            SipManager.getInstance()
                    .setSpeakerEnabled(
                            !activity.isAudioMute,
                            activity.callId);
            SipManager.getInstance().setAudioEnabled(activity.isAudioMute,
                    activity.callId);
            SipManager.getInstance()
                    .sendMessage(activity.deviceSip,
                        SipMessageBuilder.buildAudioMessage(activity.deviceSip,
                            activity.sipDomain, "output"), activity.callId,
                    activity.app.getAccount());

            // Twenty seconds after release, message 12 sets isAudioMute back to true and mutes the
            // call's audio.
            activity.playHandler.sendEmptyMessageDelayed(12, 20000);
            break;
        default:
            break;
        }

        // Returning false lets the button's own onTouchEvent still run.
        return false;
    }
}
