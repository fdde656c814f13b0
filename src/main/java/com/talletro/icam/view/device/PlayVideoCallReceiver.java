/*
 * Reacts to call-change broadcasts from the SIP service during video playback by updating
 * PlayVideoActivity's flags, views and handlers. Each broadcast replaces the activity's
 * callSession. The call state is handled first, and the media status then decides the rest. With
 * no media, the SIP status code picks a toast, and a first timeout triggers one new call. With
 * active media carrying video, the NAT info JSON is read for the ICE state. That state either
 * shows the video and logs a P2P result, queues or fires message 5 on playHandler, or leaves
 * things to the next broadcast.
 */
package com.talletro.icam.view.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talletro.icam.DrawableResources;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.widget.CustomToast;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.utils.SipLog;

import org.json.JSONException;
import org.json.JSONObject;

class PlayVideoCallReceiver extends BroadcastReceiver {
    final PlayVideoActivity activity;

    PlayVideoCallReceiver(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. A broadcast without call_info leaves callSession null and
        // stops after the log.
        if (intent.getAction().equals("com.talletro.siplibrary.service.CALL_CHANGED")) {
            // key_found is only logged.
            int key = intent.getIntExtra("key_found", -1);
            this.activity.callSession = intent.getParcelableExtra("call_info");
            CommonUtils.log("key_found=" + key + " sp=" + this.activity.callSession);
            if (this.activity.callSession != null) {
                // Read before the switches because the no-media branch picks its toast from it.
                int stateCode = this.activity.callSession.getLastStatusCode();// sip状态码
                CommonUtils.log("sip状态码:" + stateCode);
                switch (this.activity.callSession.getCallState()) {
                    // State 5 only marks the media as confirmed.
                    case 5:
                        this.activity.mediaConfirmed = true;
                        CommonUtils.log("收到confirmed消息");
                        break;
                    // State 6 stops the speed display, cancels pending picture message 100 and
                    // play message 3, resets the play button and clears the confirmed and
                    // connected flags.
                    case 6:
                        this.activity.speedText.setText("0KB/s");
                        this.activity.speedText.setVisibility(View.GONE);
                        this.activity.pictureHandler.removeMessages(100);
                        this.activity.playHandler.removeMessages(3);
                        this.activity.playButton.setBackgroundResource(DrawableResources.selector_video_btn_play_new);
                        this.activity.mediaConfirmed = false;
                        this.activity.isCallConnected = false;
                        break;
                }
                switch (this.activity.callSession.getMediaStatus()) {
                    // With no media, standard SIP response codes choose the message: 404 not
                    // found, 407 proxy authentication, 408 or 480 timeout, 486 busy, 487
                    // terminated.
                    case 0:
                        CommonUtils.log("media none");
                        if (stateCode == 404) {
                            CustomToast.show(this.activity, StringResourceIds.sip_server_not_found);
                            return;
                        }
                        if (stateCode == 407) {
                            CustomToast.show(this.activity, StringResourceIds.sip_proxy_authentication_required);
                            return;
                        }
                        if (stateCode == 408 || stateCode == 480) {
                            CustomToast.show(this.activity, StringResourceIds.sip_request_timeout);
                            this.activity.timeoutCount = this.activity.timeoutCount + 1;
                            // Only the first timeout while not paused hangs up and calls the same
                            // device again. timeoutCount is not reset here, so later timeouts on
                            // this screen only show the toast.
                            if (this.activity.timeoutCount == 1 && !this.activity.paused) {
                                this.activity.hangUp();
                                this.activity.callDevice(this.activity.device);
                                return;
                            }
                            return;
                        } else if (stateCode == 486) {
                            // LAN and remote devices get the same busy message.
                            if (this.activity.device.getIs_lan()) {
                                CustomToast.show(this.activity, StringResourceIds.sip_device_busy);
                                return;
                            } else {
                                CustomToast.show(this.activity, StringResourceIds.sip_device_busy);
                                return;
                            }
                        } else if (stateCode == 487) {
                            CustomToast.show(this.activity, StringResourceIds.sip_request_terminated);
                            return;
                        } else {
                            // Codes from 500 up get the generic message; unlisted codes below
                            // it show nothing.
                            if (stateCode >= 500) {
                                CustomToast.show(this.activity, StringResourceIds.sip_serve_error);
                                return;
                            }
                            return;
                        }
                    case 1:
                        CommonUtils.log("media active");
                        // Until an ICE success sets isVideoShown, each active-with-video broadcast
                        // repeats this block, including turning the speaker on.
                        if (!this.activity.isVideoShown && this.activity.callSession.mediaHasVideo()) {
                            String videoPeer;
                            String audioPeer;
                            // prepareCall is skipped when callId is -1, but the NAT lookup below
                            // still uses that value.
                            this.activity.callId = this.activity.callSession.getCallId();
                            if (this.activity.callId != -1) {
                                SipManager.getInstance().prepareCall(this.activity.callId);
                            }
                            // Set on rather than flipped, so the state does not depend on how
                            // many broadcasts came.
                            SipManager.getInstance().setSpeakerOn(true);
                            String natInfo = SipManager.getInstance().getNatInfo(this.activity.callId);
                            SipLog.log("PlayVideo", TextUtils.isEmpty(natInfo) ? "natStr null" : natInfo);
                            // Empty NAT info leaves every flag unchanged, so the next broadcast
                            // runs this block again.
                            if (!TextUtils.isEmpty(natInfo)) {
                                try {
                                    JSONObject natJson = new JSONObject(natInfo);
                                    SipLog.log("PlayVideo", "TextUtils.isEmpty no ");
                                    // A missing video_ICEstate key, or a value other than the four
                                    // checked, changes nothing.
                                    if (!natJson.isNull("video_ICEstate")) {
                                        SipLog.log("PlayVideo", "video_ICEstate no ");
                                        // Candidate Gathering is handled the same as Negotiation
                                        // Success.
                                        if (natJson.getString("video_ICEstate").equals("Negotiation Success") || natJson.getString("video_ICEstate").equals("Candidate Gathering")) {
                                            this.activity.iceState = 2;
                                            this.activity.isCallConnected = true;
                                            this.activity.isVideoShown = true;
                                            this.activity.iceSucceeded = true;
                                            CommonUtils.log("sipCallSession.mediaHasVideo(),runOnUiThread");
                                            // The video view update is posted to the UI thread
                                            // rather than run here.
                                            this.activity.runOnUiThread(this.activity.showVideoRunnable);
                                            // Cancels the message 5 queued while negotiation was
                                            // in progress, so it does not fire after the video is
                                            // shown.
                                            if (this.activity.playHandler.hasMessages(5)) {
                                                CommonUtils.log("检测到NEGOTIATION_SUCCESS,移除重呼消息");
                                                this.activity.playHandler.removeMessages(5);
                                            }
                                            // After 2000 ms, PlayVideoHandler disables the call
                                            // and then re-enables it 2000 ms later.
                                            this.activity.playVideoHandler.sendEmptyMessageDelayed(11, 2000);
                                            SipLog.log("PlayVideo", "video_ICEstate Negotiation Success ");
                                            // Missing peer or address keys become empty strings,
                                            // so the checks below treat them as absent.
                                            String videoPeerAddress = natJson.isNull("video_peer") ? "" : natJson.getString("video_peer");
                                            String audioPeerAddress = natJson.isNull("audio_peer") ? "" : natJson.getString("audio_peer");
                                            String video_addr_0_L = natJson.isNull("video_addr_0_L") ? "" : natJson.getString("video_addr_0_L");
                                            String video_addr_0_R = natJson.isNull("video_addr_0_R") ? "" : natJson.getString("video_addr_0_R");
                                            // The P2P log is sent only when both peer addresses
                                            // are present. Each address is cut to the part before
                                            // its first colon.
                                            if (!(TextUtils.isEmpty(videoPeerAddress) || TextUtils.isEmpty(audioPeerAddress))) {
                                                audioPeer = audioPeerAddress.split(":")[0];
                                                videoPeer = videoPeerAddress.split(":")[0];
                                                String video_addr_0_L2 = video_addr_0_L.split(":")[0];
                                                String video_addr_0_R2 = video_addr_0_R.split(":")[0];
                                                SipLog.log("PlayVideo", "video_addr_0_L:" + video_addr_0_L2 + ";video_addr_0_R:" + video_addr_0_R2 + ";audio_peer:" + audioPeer + ";video_peer:" + videoPeer);
                                                int p2p_rtp;
                                                if (video_addr_0_L2.equals(videoPeer)) {
                                                    p2p_rtp = 3333;
                                                } else {
                                                    String firstSegment = video_addr_0_L2.split("\\.")[0];
                                                    p2p_rtp = (firstSegment.equals("10") || firstSegment.equals("172") || firstSegment.contains("192")) ? 1111 : 2222;
                                                }
                                                // Success is logged as result 1 with the chosen
                                                // p2p_rtp, the remote contact and the account
                                                // status.
                                                this.activity.sendRequest(RouteCommand.LOG_P2P, RequestBuilder.buildP2pLog(this.activity.callSession == null ? "" : this.activity.callSession.getRemoteContact(), 1, SipAccountManager.getInstance().getStatus(), p2p_rtp), false);
                                            }
                                        } else if (natJson.getString("video_ICEstate").equals("Negotiation Failed")) {
                                            // On failure, message 5 is sent at once and the P2P
                                            // log records result 0 with p2p_rtp 0.
                                            this.activity.iceState = 3;
                                            this.activity.playHandler.sendEmptyMessage(5);
                                            this.activity.sendRequest(RouteCommand.LOG_P2P, RequestBuilder.buildP2pLog(this.activity.callSession.getRemoteContact(), 0, SipAccountManager.getInstance().getStatus(), 0), false);
                                        } else if (natJson.getString("video_ICEstate").equals("Negotiation In Progress")) {
                                            this.activity.iceState = 1;
                                            CommonUtils.log("检测到 NEGOTIATION_INPROGRESS");
                                            // Only one delayed message 5 is queued, however many
                                            // in-progress broadcasts arrive. It fires after 15000
                                            // ms unless a success removes it first.
                                            if (this.activity.playHandler.hasMessages(5)) {
                                                CommonUtils.log("10秒重呼已经存在,不再发送");
                                            } else {
                                                CommonUtils.log("发送延迟10秒重呼");
                                                this.activity.playHandler.sendEmptyMessageDelayed(5, 15000);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            CommonUtils.log("sp有视频流!" + "callId=" + this.activity.callId);
                            return;
                        }
                        return;
                    // Hold and error states are only logged; no flags or views change.
                    case 2:
                        CommonUtils.log("media local_hold");
                        return;
                    case 3:
                        CommonUtils.log("media remote_hold");
                        return;
                    case 4:
                        CommonUtils.log("media error");
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
