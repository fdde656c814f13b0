package cc.talletro.smarthomev5.activity.monitor;

import android.view.MotionEvent;

import com.talletro.icam.utils.CommonUtils;

/**
 * Gesture callbacks that only log, except for their return values.
 */
class PlayVideoActivity$4 implements android.view.GestureDetector.OnGestureListener
{

    PlayVideoActivity$4(PlayVideoActivity playvideoactivity)
    {
        activity = playvideoactivity;
    }

    public boolean onDown(MotionEvent motionevent)
    {
        CommonUtils.log("onDown");
        // Returning true keeps the rest of the touch stream coming, which double-tap and
        // single-tap detection rely on. The other callbacks return false.
        return true;
    }

    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        CommonUtils.log("onFling");
        return false;
    }

    public void onLongPress(MotionEvent motionevent)
    {
        CommonUtils.log("onLongPress");
    }

    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1, float f, float f1)
    {
        return false;
    }

    public void onShowPress(MotionEvent motionevent)
    {
        CommonUtils.log("onShowPress");
    }

    public boolean onSingleTapUp(MotionEvent motionevent)
    {
        CommonUtils.log("onSingleTapUp");
        return false;
    }

    final PlayVideoActivity activity;
}
