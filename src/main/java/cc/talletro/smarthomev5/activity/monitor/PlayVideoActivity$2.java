package cc.talletro.smarthomev5.activity.monitor;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Message;

import cc.boleni.smarthomev5.R;

import com.talletro.icam.utils.CommonUtils;
import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.utils.SipLog;

/**
 * Handler for picture-taking results and call events. Codes 1, 2, 3 and 11 only show error
 * messages, and they stay silent while isSnapshot is set.
 */
class PlayVideoActivity$2 extends Handler
{
    
    PlayVideoActivity$2(PlayVideoActivity playvideoactivity)
    {
        super();
        activity = playvideoactivity;
    }

    public void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 0:
            if(activity.isSnapshot)
            {
                // Snapshot mode: the picture is saved for the device, then the video is hung up
                // whether or not a picture arrived.
                final Bitmap bitmap = (Bitmap)message.getData().getParcelable("get_picture");
                if(bitmap != null)
                {
                    (new Thread(new Runnable() {

                        public void run()
                        {
                            CommonUtils.saveDevicePicture(activity.device.getDevice_id(), bitmap, activity);
                        }
                    })).start();
                    // Drops further queued code-0 messages on mHandler, so a later copy does not
                    // save a second snapshot.
                    activity.mHandler.removeMessages(0);
                }
                activity.hangUpVideo();
            } else
            {
                // Normal capture: the bitmap only confirms success. It is recycled here, so it
                // must not be used afterwards.
                Bitmap bitmap1 = (Bitmap)message.getData().getParcelable("get_picture");
                if(bitmap1 != null && !bitmap1.isRecycled())
                {
                    bitmap1.recycle();
                    activity.showMsg(R.string.take_picture_ok);
                }
                if(activity != null)
                {
                    // A media scan is requested for snapSavePath even when no bitmap came back.
                    MediaScannerConnection.scanFile(activity, new String[] {
                        activity.snapSavePath
                    }, new String[] {
                        "image/png"
                    }, null);
                    CommonUtils.log((new StringBuilder()).append("\u8BF7\u6C42\u626B\u63CF").append(activity.snapSavePath).toString());
                }
            }
            break;

        case 1:
            if(!activity.isSnapshot)
                activity.showMsg(R.string.take_picture_mount_exception);
            break;

        case 2:
            if(!activity.isSnapshot)
                activity.showMsg(R.string.take_picture_exception);
            break;

        case 3:
            if(!activity.isSnapshot)
                activity.showMsg(R.string.take_picture_create_exception);
            break;

        case 11:
            if(!activity.isSnapshot)
                activity.showMsg(R.string.take_picture_exception);
            break;

        case 10:
            // First frame has arrived. The linking overlay is hidden (8 is View.GONE) and the
            // pause icon is shown.
            SipLog.log("PlayVideoActivity", "PICTURE_HAS_COMING");
            activity.ll_linking_video.setVisibility(8);
            activity.iv_control_play_or_pause.setBackgroundResource(R.drawable.selector_video_btn_pause_new);
            activity.myHandler.sendEmptyMessage(3);
            activity.videoCenter();
            break;

        case 100:
            // Resends RTP every 5 seconds while the call is running
            SipLog.log("PlayVideoActivity", "SendRTP");
            SipManager.getInstance().sendRtp(activity.callId);
            // This loop has no end condition here. It keeps running until pending code-100
            // messages are removed from mHandler.
            activity.mHandler.sendEmptyMessageDelayed(100, 5000L);
            break;
        }
    }

    final PlayVideoActivity activity;
}
