/*
 * Handles snapshot results and stream events on the video player screen. Message 0 carries a
 * captured bitmap under the key get_picture. In intercept mode that bitmap is saved on a worker
 * thread and the call is hung up. Otherwise it is recycled, a success toast is shown and
 * picturePath is handed to the media scanner. Codes 1, 2, 3 and 11 show error toasts unless
 * intercepting, 10 marks the first picture arriving and starts speed polling, and 100 repeats an
 * RTP send every five seconds.
 */
package com.talletro.icam.view.device;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talletro.icam.DrawableResources;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.utils.SipLog;

class PictureHandler extends Handler {

    final PlayVideoActivity activity;

    PictureHandler(final PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
        case 0:
            // 拦截下传
            if (activity.isInterceptPicture) {
                final Bitmap picBitmap = msg.getData()
                        .getParcelable("get_picture");
                if (picBitmap != null) {
                    new Thread(new PictureSaveRunnable(this, picBitmap)).start();
                    // Queued 0 messages are dropped so only this bitmap is saved during this
                    // intercept pass.
                    activity.pictureHandler.removeMessages(0);
                }
                // hangUp runs in intercept mode even when no bitmap arrived.
                activity.hangUp();
                break;
            }
            final Bitmap picBitmap = msg.getData().getParcelable(
                    "get_picture");

            // Toast 提示
            if (picBitmap != null && !picBitmap.isRecycled()) {
                // The file scan below uses picturePath, so the bitmap is only recycled here, and
                // the toast shows only when a live bitmap came in.
                picBitmap.recycle();
                activity.showMsg(StringResourceIds.take_picture_ok);
            }

            // 图片显示到相册
            if (activity != null) {
                // Scanning as image/png with a null callback registers the file at picturePath
                // with the media store without waiting for a result.
                MediaScannerConnection.scanFile(activity,
                        new String[] { activity.picturePath },
                        new String[] { "image/png" }, null);
                CommonUtils.log("请求扫描" + activity.picturePath);
            }
            break;
        case 1:
            if (!activity.isInterceptPicture) {
                activity.showMsg(StringResourceIds.take_picture_mount_exception);
            }
            break;
        case 2:
            if (!activity.isInterceptPicture) {
                activity.showMsg(StringResourceIds.take_picture_exception);
            }
            break;
        case 3:
            if (!activity.isInterceptPicture) {
                activity.showMsg(StringResourceIds.take_picture_create_exception);
            }
            break;
        case 10:
            SipLog.log("PlayVideoActivity", "PICTURE_HAS_COMING");
            activity.loadingView.setVisibility(View.GONE);
            activity.playButton
                    .setBackgroundResource(DrawableResources.selector_video_btn_pause_new);
            // Message 3 starts the two-second transfer speed loop in PlaybackHandler.
            activity.playHandler.sendEmptyMessage(3);
            activity.checkSdCard();
            break;
        case 11:
            if (!activity.isInterceptPicture) {
                activity.showMsg(StringResourceIds.take_picture_exception);
            }
            break;
        case 100:
            SipLog.log("PlayVideoActivity", "SendRTP");
            SipManager.getInstance().sendRtp(activity.callId);
            // Re-posting itself turns 100 into a loop that sends RTP every 5000 ms until message
            // 100 is removed.
            activity.pictureHandler.sendEmptyMessageDelayed(100, 5000);
            break;
        default:
            break;
        }
    }
}
