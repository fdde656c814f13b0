package cc.talletro.smarthomev5.activity.monitor;

import android.view.MotionEvent;

import com.talletro.icam.utils.CommonUtils;

/**
 * Tap handling for the video view. Double tap calls fullSize.
 */
class PlayVideoActivity$5 implements android.view.GestureDetector.OnDoubleTapListener
{

    PlayVideoActivity$5(PlayVideoActivity playvideoactivity)
    {
        activity = playvideoactivity;
    }

    public boolean onDoubleTap(MotionEvent motionevent)
    {
        CommonUtils.log("onDoubleTap");
        activity.fullSize();
        return false;
    }

    public boolean onDoubleTapEvent(MotionEvent motionevent)
    {
        CommonUtils.log("onDoubleTapEvent");
        return false;
    }

    public boolean onSingleTapConfirmed(MotionEvent motionevent)
    {
        CommonUtils.log("onSingleTapConfirmed");
        // Checks run in order: an open definition popup is dismissed first. The ignore flag is
        // one-shot and is cleared by a single tap. Only after that is the control bar toggled.
        if(activity.popDefinitionWindow.isShowing())
            activity.popDefinitionWindow.dismiss();
        else
        if(activity.isIgnoreSingleTapConfirmed)
        {
            activity.isIgnoreSingleTapConfirmed = false;
            CommonUtils.log("\u7531\u4E8E\u4E91\u53F0\u63A7\u5236\u4E2D\uFF0C\u8FD9\u91CC\u7684\u5355\u51FB\u663E\u9690\u63A7\u5236\u6761\u65B9\u6CD5\u88AB\u5FFD\u7565\uFF01");
        } else
        if(activity.popIvBarWindow != null)
            if(activity.popIvBarWindow.isShowing())
            {
                activity.popIvBarWindow.dismiss();
            } else
            {
                activity.showPopWindowThenHide();
                // Cancels any pending code-2 message on myHandler right after the bar is shown.
                activity.myHandler.removeMessages(2);
            }
        return false;
    }

    final PlayVideoActivity activity;
}
