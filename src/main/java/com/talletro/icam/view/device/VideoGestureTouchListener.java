/*
 * Turns a swipe on the full-screen video into one pan-tilt command and passes every touch on to
 * the activity's gesture and scale detectors. PTZ handling runs only in full screen, on a bound
 * device, with isPtzEnabled. It records the down point and up to four move points in
 * activity.touchPoints, picks a direction on the next move, and stops PTZ on lift or cancel.
 */
package com.talletro.icam.view.device;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.talletro.icam.utils.CommonUtils;

class VideoGestureTouchListener implements View.OnTouchListener {
    final PlayVideoActivity activity;

    VideoGestureTouchListener(final PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // 这里实现手势监听器
        if (activity.isFullScreen() && activity.device.getIs_BindDevice()
                && activity.isPtzEnabled) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                CommonUtils.log("ACTION_DOWN");
                if (activity.isPtzControlling) {
                    // Marks the tap that follows a PTZ drag so the activity can skip toggling the
                    // control bar.
                    activity.ignoreNextClick = true;
                    CommonUtils.log("云台控制中，忽略后面的单击控制条显隐");

                }
                // Each new gesture starts a fresh point list, which also re-arms the single PTZ
                // command per gesture.
                activity.touchPoints.clear();
                activity.touchPoints.add(new PointF(event.getX(), event.getY()));
                break;
            case MotionEvent.ACTION_MOVE:
                // Stops the scroll parent from taking over the move as a scroll while PTZ handles
                // it.
                activity.scrollParent
                        .requestDisallowInterceptTouchEvent(true);
                // After the down point, four moves fill the list to 5, and the fifth move compares
                // the first point with its own position.
                if (activity.touchPoints.size() < 5) {
                    activity.touchPoints.add(new PointF(event.getX(), event
                            .getY()));
                } else if (activity.touchPoints.size() == 5) {
                    final PointF beginPointF = activity.touchPoints.get(0);
                    final PointF endPointF = new PointF(event.getX(), event
                            .getY());
                    CommonUtils.log("ACTION_MOVE 统计结束");
                    final SlideDirection direction = activity.getSlideDirection(
                            beginPointF, endPointF);
                    switch (direction) {
                    case up:
                        activity.ptzUp();
                        break;
                    case down:
                        activity.ptzDown();
                        break;
                    case left:
                        activity.ptzLeft();
                        break;
                    case right:
                        activity.ptzRight();
                        break;
                    case none:
                        break;
                    default:
                        break;
                    }
                    // Adding the end point makes the size 6, so later moves in the same gesture
                    // neither record points nor send another command until the next ACTION_DOWN
                    // clears the list.
                    activity.touchPoints.add(endPointF);
                }
                break;
            case MotionEvent.ACTION_UP:
                activity.scrollParent
                        .requestDisallowInterceptTouchEvent(true);
                CommonUtils.log("ACTION_UP");
                // PTZ is stopped on lift, and on ACTION_CANCEL below.
                activity.stopPtz();
                break;
            case MotionEvent.ACTION_CANCEL:
                activity.scrollParent
                        .requestDisallowInterceptTouchEvent(true);
                CommonUtils.log("ACTION_CANCEL");
                activity.stopPtz();
                break;
            default:
                break;
            }
        }
        // 将该view上的event交给detector处理
        activity.gestureDetector.onTouchEvent(event);
        activity.scaleGestureDetector.onTouchEvent(event);
        // Returning true consumes the event, so this view keeps receiving the rest of the gesture
        // even when PTZ is off.
        return true;
    }
}
