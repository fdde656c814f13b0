/*
 * Drives the live video screen's timed checks through message codes posted to the activity's
 * playHandler. Several codes reschedule themselves. Code 1 waits in 50 ms steps for the camera
 * preview to be laid out, 3 polls transferred bytes every two seconds to show a speed and to arm
 * or cancel a reconnect, 4 waits for the first video frame, and 7 waits for the SIP account before
 * redialling. Codes 5 and 6 hang up and call the device again, and 12 mutes the call's audio after
 * push-to-talk ends.
 */
package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.talletro.icam.DrawableResources;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.siplibrary.manage.SipManager;

import org.webrtc.videoengine.ViERenderer;

class PlaybackHandler extends Handler {

    final PlayVideoActivity activity;

    PlaybackHandler(final PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
        case 1:
            // 解决弹出Pop遮挡视频问题,界面加载再展示
            CommonUtils.log("showpop");
            // A missing or zero-sized preview means layout has not finished, so the check retries
            // every 50 ms.
            if (activity.cameraPreview == null || activity.cameraPreview.getWidth() <= 0
                    || activity.cameraPreview.getHeight() <= 0) {
                activity.playHandler.sendEmptyMessageDelayed(1, 50);
            } else {
                CommonUtils.log("cameraPreview:" + activity.cameraPreview.getWidth() + "-"
                        + activity.cameraPreview.getHeight());
                activity.showDevicePopup();
                // Clearing leftover 1 messages keeps the popup from being shown twice.
                activity.playHandler.removeMessages(1);
            }
            break;
        case 2:
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            break;
        /**
         * 显示文件传输速度，检测断流并发送重连呼叫
         */
        case 3:
            if (activity.callId != -1) {
                final String currentTotalSize = SipManager.getInstance().getTransferredSize(
                        activity.callId);
                if (!TextUtils.isEmpty(currentTotalSize)) {
                    // diffSize stays 0 if either size fails to parse, including a null
                    // lastTotalSize, and lastTotalSize is then left unchanged, so that sample
                    // counts as a stall.
                    long diffSize = 0;
                    try {
                        // For example, 600000 now after 200000 before gives 400000, which is
                        // halved to 200000 and shown as 25KB/s after dividing by 8 and 1000. A
                        // counter that went down is clamped to 0.
                        diffSize = Long.parseLong(currentTotalSize)
                                - Long.parseLong(activity.lastTotalSize);
                        diffSize = diffSize > 0 ? diffSize : 0;
                        diffSize = diffSize / 2;
                        activity.lastTotalSize = currentTotalSize;
                    } catch (final NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // 断流了
                    if (diffSize == 0) {// 当值=0
                        // Only one reconnect is armed at a time, due 15000 ms after the first zero
                        // reading, and any later nonzero reading cancels it.
                        CommonUtils.log("检测到速度为0KB");
                        // 发送延迟重呼
                        if (!activity.playHandler.hasMessages(5)) {
                            CommonUtils.log("发送延迟10秒重呼");
                            activity.playHandler.sendEmptyMessageDelayed(5, 15000);
                        } else {
                            CommonUtils.log("10秒重呼已经存在,不再发送");
                        }
                    } else {
                        // 取消延时重呼
                        if (activity.playHandler.hasMessages(5)) {
                            CommonUtils.log("检测到速度>0,移除重呼消息");
                            activity.playHandler.removeMessages(5);
                        }
                    }
                    if (activity.cameraPreview != null) {
                        activity.speedText.setX(10f);
                        // The label sits 10 pixels in from the left and 10 below the preview's top
                        // edge.
                        activity.speedText.setY(activity.cameraPreview.getTop() + 10);
                    }
                    // Integer division shows any halved difference under 8000 as 0KB/s, even
                    // though such a value does not count as a stall.
                    activity.speedText
                            .setText((diffSize / 8 / 1000) + "KB/s");
                    if (activity.speedText.getVisibility() == View.GONE) {
                        activity.speedText.setVisibility(View.VISIBLE);
                    }

                }

            }
            // Removing before re-posting keeps exactly one pending 3, so the poll runs every 2000
            // ms whether or not a call is active.
            activity.playHandler.removeMessages(3);
            activity.playHandler.sendEmptyMessageDelayed(3, 2000);
            break;
        /**
         * 关键帧判断
         */
        case 4:
            if (!activity.isVideoShown) {// 首帧未到来
                // Only a connected call with a call id forces the video to show, and otherwise the
                // check repeats every 5000 ms.
                if (activity.callId != -1 && activity.isCallConnected) {
                    CommonUtils.log("10秒钟,已经呼通，关键帧还没来,直接runOnUI");
                    activity.isVideoShown = true;
                    // keyFrameChecked is set on both outcomes once the video is known to be
                    // showing.
                    activity.keyFrameChecked = true;
                    activity.runOnUiThread(activity.showVideoRunnable);// 直接显示
                } else {
                    activity.playHandler.sendEmptyMessageDelayed(4, 5000);
                    CommonUtils.log("10秒钟,还没有视频流,延迟5秒判断关键帧");
                }
            } else {
                CommonUtils.log("关键帧判断handler消息KEYFRAME来了，但是已经播放中");
                activity.keyFrameChecked = true;
            }
            break;
        /**
         * 没有数据流时重呼
         */
        case 5:
            if (activity.callId != -1) {// 没数据流，重呼
                CommonUtils.log("没有数据流,重连callId="
                        + activity.callId);
                // Any other pending reconnect is cancelled before hanging up and redialling the
                // same device.
                activity.playHandler.removeMessages(5);
                activity.hangUp();
                activity.callDevice(activity.device);
            }
            break;
        /**
         * 取消当前呼叫,重新呼叫
         */
        case 6:
            activity.hangUp();
            activity.callDevice(activity.device);
            break;
        /**
         * 断流处理,重新拨号
         */
        case 7:
            // While the account status is 0, redialling is put off in one-second steps, but only
            // until 10 seconds after callStartTime. After that the call goes ahead anyway.
            if (SipAccountManager.getInstance().getStatus() == 0
                    && System.currentTimeMillis() < activity.callStartTime + 10 * 1000) {
                activity.playHandler.sendEmptyMessageDelayed(7, 1000);
                // This is return rather than break, so nothing below runs on a postponed pass.
                return;
            }
            activity.playHandler.removeMessages(7);
            ViERenderer.setIsReturnPictureState();
            activity.callDevice(activity.device);
            break;
        /**
         * 发送延迟20秒重置对讲按钮
         */
        case 12:
            // This is posted 20000 ms after a push-to-talk release, and a new press removes it, so
            // it fires only after 20 seconds without talking.
            activity.isAudioMute = true;
            activity.silenceButton
                    .setBackgroundResource(DrawableResources.selector_function_silence_off);
            if (activity.callId != -1) {
                // Without a call id, only the flag and the button image change.
                SipManager.getInstance().muteAudio(activity.callId);
            }
            break;
        /**
         * 检查初始SD卡到位
         */
        case 13:
            activity.checkSdCard();
            break;
        default:
            break;

        }
    }
}
