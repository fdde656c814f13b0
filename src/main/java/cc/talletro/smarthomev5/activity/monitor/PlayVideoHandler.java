/*
 * Runs the delayed and repeating jobs of PlayVideoActivity, keyed by message code. These cover
 * recalls, the speed poll every 2000 ms, showing and hiding the control bar, the key-frame
 * fallback, re-muting after push-to-talk and waiting for SIP login before calling.
 * CallStateReceiver, VoiceTouchListener and this class post them through activity.myHandler, and
 * several reschedule themselves. For that reason removeMessages and hasMessages checks guard the
 * recall (5) and speed poll (3) against piling up copies. Message 5 is the shared recall path: it
 * is armed when speed is zero or negotiation is in progress, and cleared as soon as data flows or
 * negotiation succeeds.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import cc.boleni.smarthomev5.R;

import com.talletro.icam.SipAccountManager;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.siplibrary.manage.SipManager;

import org.webrtc.videoengine.ViERenderer;

class PlayVideoHandler extends Handler {

    final PlayVideoActivity activity;

    PlayVideoHandler(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 13: // center the video
                activity.videoCenter();
                break;

            case 6: // recall
                activity.hangUpVideo();
                activity.reCallVideo();
                break;

            case 5: // recall when no data stream
                // Nothing happens while callId is -1. Removing message 5 first drops any other
                // pending copy so the recall does not repeat right after.
                if (activity.callId != -1) {
                    CommonUtils.log("没有数据流,重进callId=" + activity.callId);
                    activity.myHandler.removeMessages(5);
                    activity.hangUpVideo();
                    activity.reCallVideo();
                }
                break;

            case 3: // show speed
                if (activity.callId != -1) {
                    String transferred = SipManager.getInstance().getTransferredSize(activity.callId);
                    if (!TextUtils.isEmpty(transferred)) {
                        long speed = 0;
                        try {
                            // Speed is the growth of the transferred total since the last poll,
                            // halved because polls are 2000 ms apart. E.g. totals of 1,000,000
                            // then 1,160,000 give 160,000 / 2 = 80,000, shown below as 80,000 / 8
                            // / 1000 = 10KB/s. A drop in the total is clamped to 0.
                            speed = Long.parseLong(transferred) - Long.parseLong(activity.lastTransferred);
                            speed = speed > 0 ? speed : 0;
                            speed /= 2;
                            // lastTransferred moves only after both values parse. On a parse failure,
                            // speed stays 0, which arms the recall below.
                            activity.lastTransferred = transferred;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        // A zero reading arms a recall 15,000 ms out unless one is already
                        // pending, and any non-zero reading cancels it. The recall therefore fires
                        // only if no non-zero reading arrives within those 15 seconds.
                        if (speed == 0) {
                            CommonUtils.log("检测到速度为0KB");
                            if (!activity.myHandler.hasMessages(5)) {
                                CommonUtils.log("发送延迟10秒重呼");
                                activity.myHandler.sendEmptyMessageDelayed(5, 15 * 1000);
                            } else {
                                CommonUtils.log("10秒重呼已经存在,不再发送");
                            }
                        } else {
                            if (activity.myHandler.hasMessages(5)) {
                                //这里移除重呼消息
                                CommonUtils.log("检测到速度>0,移除重呼消息");
                                activity.myHandler.removeMessages(5);
                            }
                        }
                        if (activity.cameraPreview != null) {
                            // Pins the label 10 px from the left and 10 px below the preview's top
                            // on each poll.
                            activity.tv_speed.setX(10);
                            activity.tv_speed.setY(activity.cameraPreview.getTop() + 10);
                        }
                        activity.tv_speed.setText(speed / 8 / 1000+"KB/s");
                        if (activity.tv_speed.getVisibility() == View.GONE) {
                            activity.tv_speed.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The poll reschedules itself every 2000 ms even when callId is -1 or nothing was
                // transferred, and removing first keeps a single pending poll. It stops when
                // message 3 is removed, as CallStateReceiver does on disconnect.
                activity.myHandler.removeMessages(3);
                activity.myHandler.sendEmptyMessageDelayed(3, 2000);
                break;

            case 1: // show the control bar popup
                CommonUtils.log("showpop");
                // The popup needs a laid-out preview, so the check is retried every 50 ms until
                // the preview has a non-zero width and height.
                if (activity.cameraPreview != null && activity.cameraPreview.getWidth() > 0 && activity.cameraPreview.getHeight() > 0) {
                    CommonUtils.log("cameraPreview:" + activity.cameraPreview.getWidth() + "-" + activity.cameraPreview.getHeight());
                    activity.showPopWindowThenHide();
                    activity.myHandler.removeMessages(1);
                } else {
                    activity.myHandler.sendEmptyMessageDelayed(1, 50);
                }
                break;

            case 2: // hide the control bar popup
                if (activity.popIvBarWindow != null && activity.popIvBarWindow.isShowing()) {
                    activity.popIvBarWindow.dismiss();
                }
                break;

            case 4: // key frame check
                // isRunOnUI is set by CallStateReceiver on ICE success. If that has not happened,
                // a connected call with a callId shows the video anyway; otherwise the check
                // repeats every 5 seconds.
                if (!activity.isRunOnUI) {
                    if (activity.callId != -1 && activity.isConncted) {
                        CommonUtils.log("10秒钟,已经呼通，关键帧还没来,直接runOnUI");
                        activity.isRunOnUI = true;
                        activity.isMediaPlaying = true;
                        activity.runOnUiThread(activity.uiUpdate);
                    } else {
                        activity.myHandler.sendEmptyMessageDelayed(4, 5 * 1000);
                        CommonUtils.log("10秒钟,还没有视频流,延迟5秒判断关键帧");
                    }
                } else {
                    activity.isMediaPlaying = true;
                    CommonUtils.log("关键帧判断handler消息KEYFRAME来了，但是已经播放中");
                }
                break;

            case 12: // mute again
                // VoiceTouchListener posts this 20 seconds after push-to-talk is released, and a
                // new press removes it first.
                activity.isMuteOpen = true;
                activity.btn_mute.setBackgroundResource(R.drawable.selector_function_silence_off);
                if (activity.callId != -1) {
                    SipManager.getInstance().muteAudio(activity.callId);
                }
                break;

            case 7: // wait for the login before calling
                // Polls once per second while the account status is 0, for at most 10 seconds
                // after startTime, and then calls the device whatever the status. E.g. with
                // startTime t, a poll at t + 10,000 ms calls even if the status is still 0.
                if (SipAccountManager.getInstance().getStatus() == 0 &&
                        System.currentTimeMillis() < (activity.startTime + 10000)) {
                    activity.myHandler.sendEmptyMessageDelayed(7, 1000);
                } else {
                    activity.myHandler.removeMessages(7);
                    ViERenderer.setIsReturnPictureState();
                    activity.makeCallDevice(activity.device);
                }
                break;

            default:
                break;

        }
    }
}
