/*
 * Turns a landscape swipe on the video into one yuntai_ direction command for a bound device when
 * hasYuntai is set, and stops it on release. Every touch is then passed on to the gesture and
 * scale detectors. A gesture's points go into the shared trackArray: the down resets it, moves
 * fill it to five points, and the fifth move compares the first point with the current one through
 * getDirection and sends the matching command. Adding that end point lifts the list past five, so
 * the rest of the gesture sends nothing more until the next down.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.talletro.icam.utils.CommonUtils;

class YuntaiTouchListener implements View.OnTouchListener {

    final PlayVideoActivity activity;

    YuntaiTouchListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {

        if (activity.isLandscape()) {
            // Direction control needs landscape, a bound device and hasYuntai; otherwise only the
            // detectors at the end run.
            if (activity.device.getIs_BindDevice()) {

                if (activity.hasYuntai) {

                    //云台控制
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            CommonUtils.log("ACTION_DOWN");

                            // A down while isControling is set raises isIgnoreSingleTapConfirmed
                            // before the detectors below see the event.
                            if (activity.isControling) {
                                activity.isIgnoreSingleTapConfirmed = true;
                                CommonUtils.log("云台控制中，忽略后面的单击控制条显隐");
                            }

                            activity.trackArray.clear();
                            activity.trackArray.add(new PointF(e.getX(), e.getY()));
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            // Keeps horizontal_sv and its parents from intercepting the rest of
                            // the gesture; cancel and up both end with yuntai_stop.
                            activity.horizontal_sv.requestDisallowInterceptTouchEvent(true);


                            CommonUtils.log("ACTION_CANCEL");
                            activity.yuntai_stop();
                            break;

                        case MotionEvent.ACTION_UP:
                            activity.horizontal_sv.requestDisallowInterceptTouchEvent(true);
                            CommonUtils.log("ACTION_UP");
                            activity.yuntai_stop();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            activity.horizontal_sv.requestDisallowInterceptTouchEvent(true);
                            // E.g. the down adds point 1 and moves one to four bring the list to
                            // five, so the fifth move sends the command.
                            if (activity.trackArray.size() < 5) {
                                activity.trackArray.add(new PointF(e.getX(), e.getY()));
                            } else if (activity.trackArray.size() == 5) {

                                PointF start = activity.trackArray.get(0);
                                PointF end = new PointF(e.getX(), e.getY());
                                CommonUtils.log("ACTION_MOVE 统计结束");
                                PlayVideoActivity.Direction direction = activity.getDirection(start, end);
                                switch (direction) {
                                case left:
                                    activity.yuntai_left();
                                    break;
                                case right:
                                    activity.yuntai_right();
                                    break;
                                case down:
                                    activity.yuntai_down();
                                    break;
                                case up:
                                    activity.yuntai_up();
                                    break;
                                }

                                // The list now holds six points, so later moves match neither
                                // branch.
                                activity.trackArray.add(end);
                            }
                            break;

                    }
                }
            }
        }
        // The detectors see every event, in landscape or not and whatever the branch above did.
        // Returning true consumes each event, so this listener receives the whole gesture.
        activity.mGestureDetector.onTouchEvent(e);
        activity.mScaleGestureDetector.onTouchEvent(e);//缩放

        return true;
    }
}
