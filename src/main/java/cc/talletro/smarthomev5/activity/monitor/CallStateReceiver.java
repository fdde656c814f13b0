/*
 * Handles SIP call-change broadcasts for PlayVideoActivity. Each broadcast's session is stored on
 * the activity and drives its flags, UI and retry timers through the session's call state and
 * media status. Call state sets isConncted and, on disconnect, clears the speed display and stops
 * the speed poll. Media status then either reports the last SIP status code, or, once video media
 * is active, reads the NAT info JSON to decide whether to show video, recall or wait. Recalls go
 * through myHandler message 5, which PlayVideoHandler carries out. The flags written here
 * (isConncted, isRunOnUI, isMediaPlaying) are also read by that handler and by VoiceTouchListener.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cc.boleni.smarthomev5.R;

import com.talletro.icam.SipAccountManager;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.widget.CustomToast;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.siplibrary.manage.SipCallSession;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.utils.SipLog;

import org.json.JSONException;
import org.json.JSONObject;

class CallStateReceiver extends BroadcastReceiver {

    /**
     * Activity whose fields this receiver reads and writes directly, rather than through methods,
     * for most of its work.
     */
    final PlayVideoActivity activity;

    CallStateReceiver(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action is handled; any other intent is ignored.
        if (intent.getAction().equals("com.talletro.siplibrary.service.CALL_CHANGED")) {
            int keyFound = intent.getIntExtra("key_found", -1);
            // The session is replaced on every matching broadcast, so a broadcast without
            // call_info sets it to null and skips all handling below.
            activity.sipCallSession = intent.getParcelableExtra("call_info");
            CommonUtils.log("key_found=" + keyFound + " sp=" + activity.sipCallSession);
            if (activity.sipCallSession != null) {
                int sipStatusCode = activity.sipCallSession.getLastStatusCode();
                CommonUtils.log("sip状态码:" + sipStatusCode);

                // Only CONFIRMED and DISCONNECTED change anything here; any other call state goes
                // straight on to the media check.
                switch (activity.sipCallSession.getCallState()) {
                    case SipCallSession.CONFIRMED:
                        // isConncted gates push-to-talk in VoiceTouchListener and the key-frame
                        // fallback (message 4) in PlayVideoHandler.
                        activity.isConncted = true;
                        CommonUtils.log("收到confirmed消息");
                        break;

                    case SipCallSession.DISCONNECTED:
                        activity.tv_speed.setText("0KB/s");
                        activity.ll_linking_video.setVisibility(View.GONE);
                        // Removing message 3 stops PlayVideoHandler's self-rescheduling speed
                        // poll, which otherwise re-posts itself every 2000 ms.
                        activity.mHandler.removeMessages(100);
                        activity.myHandler.removeMessages(3);
                        activity.iv_control_play_or_pause.setBackgroundResource(R.drawable.selector_video_btn_play_new);
                        activity.isConncted = false;
                        activity.isShowVideo = false;
                        break;
                }

                // Every branch of this switch returns, so nothing runs after it.
                switch (activity.sipCallSession.getMediaStatus()) {
                    case SipCallSession.MEDIA_NONE:
                        CommonUtils.log("media none");
                        // The last SIP status code picks the toast; 404, 407, 486 and 487 only
                        // inform the user and change no state.
                        if (sipStatusCode == 404) {
                            CustomToast.show(activity, R.string.sip_server_not_found);
                            return;
                        } else if (sipStatusCode == 407) {
                            CustomToast.show(activity, R.string.sip_proxy_authentication_required);
                            return;
                        } else if (sipStatusCode == 408 || sipStatusCode == 480) {
                            CustomToast.show(activity, R.string.sip_request_timeout);
                            // disconnectCount limits the automatic hang-up and recall to the first
                            // timeout. A second 408 or 480 raises the count to 2 and only shows
                            // the toast, and isStop blocks the retry as well.
                            activity.disconnectCount++;
                            if (activity.disconnectCount == 1 && !activity.isStop) {
                                activity.hangUpVideo();
                                activity.reCallVideo();
                            }
                            return;
                        } else if (sipStatusCode == 486) {
                            // Both branches show the same busy message, whatever getIs_lan
                            // returns.
                            if (activity.device.getIs_lan()) {
                                CustomToast.show(activity, R.string.sip_device_busy);
                            } else {
                                CustomToast.show(activity, R.string.sip_device_busy);
                            }
                            return;
                        } else if (sipStatusCode == 487) {
                            CustomToast.show(activity, R.string.sip_request_terminated);
                            return;
                        } else if (sipStatusCode <= 500) {
                            return;
                        } else {
                            CustomToast.show(activity, R.string.sip_serve_error);
                            return;
                        }
                    case SipCallSession.MEDIA_ACTIVE:
                        CommonUtils.log("media active");
                        // The block is skipped once isMediaPlaying is true, which is set on ICE
                        // success below or by PlayVideoHandler message 4. Until then, each
                        // MEDIA_ACTIVE broadcast for a session with video re-runs the NAT check.
                        if (!activity.isMediaPlaying && activity.sipCallSession.mediaHasVideo()) {
                            activity.callId = activity.sipCallSession.getCallId();
                            // A callId of -1 skips muting, matching the -1 guard used before
                            // SipManager calls in PlayVideoHandler.
                            if (activity.callId != -1) {
                                SipManager.getInstance().muteAudio(activity.callId);//打开静音
                            }

                            boolean recordEnabled = SipManager.getInstance().isRecordEnabled();
                            // Flips the library's record flag on every pass through this block
                            // instead of setting a fixed value.
                            SipManager.getInstance().setRecordEnabled(!recordEnabled);

                            String natStr = SipManager.getInstance().getNatInfo(activity.callId);
                            SipLog.debug("PlayVideo", TextUtils.isEmpty(natStr) ? "natStr null" : natStr);
                            // Without NAT info nothing below runs, so the video stays hidden until
                            // a later broadcast brings it or PlayVideoHandler message 4 forces the
                            // UI.
                            if (!TextUtils.isEmpty(natStr)) {
                                //Nat打洞结果
                                try {
                                    JSONObject natJson = new JSONObject(natStr);
                                    SipLog.debug("PlayVideo", "TextUtils.isEmpty no ");
                                    // A JSON object without video_ICEstate leaves every flag
                                    // unchanged.
                                    if (!natJson.isNull("video_ICEstate")) {
                                        SipLog.debug("PlayVideo", "video_ICEstate no ");
                                        // Candidate Gathering is treated like Negotiation Success.
                                        // Both set state 2, show the video and post uiUpdate to
                                        // the UI thread.
                                        if ((natJson.getString("video_ICEstate").equals("Negotiation Success")) || (natJson.getString("video_ICEstate").equals("Candidate Gathering"))) {
                                            activity.isNegotiationState =2;
                                            activity. isShowVideo = true;
                                            activity.isMediaPlaying = true;
                                            activity.isRunOnUI = true;
                                            CommonUtils.log("sipCallSession.mediaHasVideo(),runOnUiThread");
                                            activity.runOnUiThread(activity.uiUpdate);

                                            // Success cancels any pending recall armed by
                                            // Negotiation In Progress or by a zero speed reading.
                                            if (activity.myHandler.hasMessages(5)) {
                                                //这里移除重呼消息
                                                CommonUtils.log("检测到NEGOTIATION_SUCCESS,移除重呼消息");
                                                activity.myHandler.removeMessages(5);
                                            }

                                            activity.inputHandler.sendEmptyMessageDelayed(11, 2000);

                                            SipLog.debug("PlayVideo", "video_ICEstate Negotiation Success ");
                                            // Missing keys become empty strings, so the P2P log
                                            // below is sent only when both peers are present.
                                            String video_peer = natJson.isNull("video_peer") ? "" : natJson.getString("video_peer");
                                            String audio_peer = natJson.isNull("audio_peer") ? "" : natJson.getString("audio_peer");
                                            String video_addr_0_L = natJson.isNull("video_addr_0_L") ? "" : natJson.getString("video_addr_0_L");
                                            String video_addr_0_R = natJson.isNull("video_addr_0_R") ? "" : natJson.getString("video_addr_0_R");
                                            String connectType;
                                            //peer="xxx.xxx.xxx.xxx:端口"
                                            if (!TextUtils.isEmpty(video_peer) && !TextUtils.isEmpty(audio_peer)) {
                                                // Each value has the form host:port, and keeping
                                                // index 0 drops the port. An empty string splits to
                                                // a single empty element, so a missing local address
                                                // does not throw here.
                                                video_peer = video_peer.split(":")[0];
                                                audio_peer = audio_peer.split(":")[0];
                                                video_addr_0_L = video_addr_0_L.split(":")[0];
                                                video_addr_0_R = video_addr_0_R.split(":")[0];
                                                SipLog.debug("PlayVideo", "video_addr_0_L:" + video_addr_0_L + ";" + "video_addr_0_R:" + video_addr_0_R + ";" + "audio_peer:" + audio_peer + ";" + "video_peer:" + video_peer);
                                                // connectType is 3333 when the local candidate host
                                                // equals the video peer. Otherwise it is 1111 when
                                                // the local host's first dot-separated part is 10 or
                                                // 172 or contains 192, and 2222 in every other case.
                                                // An empty local host gives a first part of "" and
                                                // so 2222.
                                                if (video_addr_0_L.equals(video_peer)) {
                                                    //也是局网的P2P连接方式
                                                    connectType = "3333";
                                                } else {
                                                    String[] addrsL = video_addr_0_L.split("\\.");
                                                    String addrLHead = addrsL[0];
                                                    if (addrLHead.equals("10") || addrLHead.equals("172") || addrLHead.contains("192")) {
                                                        //局网
                                                        connectType = "1111";
                                                    } else {
                                                        //广网
                                                        connectType = "2222";
                                                    }
                                                }
                                                // Result 1 logs a working P2P set-up with the
                                                // account status and the connect type parsed back to
                                                // an int, e.g. "2222" becomes 2222.
                                                activity.sendRequest(RouteCommand.LOG_P2P, RequestBuilder.buildP2pLog(activity.sipCallSession == null ? "" :
                                                        activity.sipCallSession.getRemoteContact(), 1, SipAccountManager.getInstance().getStatus(), Integer.parseInt(connectType)), false);
                                            }

                                        } else if (natJson.getString("video_ICEstate").equals("Negotiation Failed")) {
                                            // Failure sends message 5 at once, so PlayVideoHandler
                                            // hangs up and recalls if callId is set. It also logs
                                            // result 0 with connect type 0.
                                            activity.isNegotiationState = 3;
                                            activity.myHandler.sendEmptyMessage(5);
                                            activity.sendRequest(RouteCommand.LOG_P2P, RequestBuilder.buildP2pLog(activity.sipCallSession.getRemoteContact(), 0, SipAccountManager.getInstance().getStatus(), 0), false);
                                        } else if (natJson.getString("video_ICEstate").equals("Negotiation In Progress")) {
                                            activity.isNegotiationState = 1;
                                            CommonUtils.log("检测到 NEGOTIATION_INPROGRESS");
                                            // Only one delayed recall is kept pending. It fires
                                            // 15,000 ms later unless a success or a non-zero speed
                                            // reading removes it first.
                                            if (!activity.myHandler.hasMessages(5)) {
                                                CommonUtils.log("发送延迟10秒重呼");
                                                activity.myHandler.sendEmptyMessageDelayed(5, 15 * 1000);
                                            } else {
                                                CommonUtils.log("10秒重呼已经存在,不再发送");
                                            }

                                        }
                                    }
                                } catch (JSONException e) {
                                    // A malformed NAT string is only printed; every flag stays as
                                    // it was.
                                    e.printStackTrace();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            CommonUtils.log("sp有视频流!callId=" + activity.callId);
                        }
                        return;
                    case 4 /* error */:
                        CommonUtils.log("media error");
                        return;
                    case 2 /* local hold */:
                        CommonUtils.log("media local_hold");
                        return;
                    case 3 /* remote hold */:
                        CommonUtils.log("media remote_hold");
                        return;
                    default:
                        return;
                }
            } else if (keyFound != -1 && !activity.isRunOnUI) {
            }
        }
    }
}
