/*
 * Handles taps on the video view of PlayVideoActivity. A double tap is forwarded to
 * onVideoDoubleTap, and a confirmed single tap closes a popup or toggles the device control popup.
 */
package com.talletro.icam.view.device;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.talletro.icam.utils.CommonUtils;

class PlayVideoGestureListener implements GestureDetector.OnDoubleTapListener {
  final PlayVideoActivity activity;

  PlayVideoGestureListener(PlayVideoActivity activity)
  {
    this.activity = activity;
  }

  public boolean onDoubleTap(MotionEvent e)
  {
    CommonUtils.logInfo("onDoubleTap");
    this.activity.onVideoDoubleTap();
    // Every callback here returns false, so the event is reported as not consumed.
    return false;
  }

  public boolean onDoubleTapEvent(MotionEvent e)
  {
    CommonUtils.logInfo("onDoubleTapEvent");
    return false;
  }

  public boolean onSingleTapConfirmed(MotionEvent e)
  {
    CommonUtils.logInfo("onSingleTapConfirmed");
    // Checked in order. An open popup is closed first. A tap during PTZ control only clears
    // ignoreNextClick. Only otherwise does the tap toggle the control bar.
    if (this.activity.popupWindow.isShowing())
    {
      this.activity.popupWindow.dismiss();
    }
    else if (this.activity.ignoreNextClick)
    {
      this.activity.ignoreNextClick=false;
      CommonUtils.logInfo("由于云台控制中，这里的单击显隐控制条方法被忽略！");
    }
    else if (this.activity.controlPopup != null)
    {
      if (this.activity.controlPopup.isShowing())
      {
        this.activity.controlPopup.dismiss();
      }
      else
      {
        this.activity.showDevicePopup();
        // After the popup is shown, any queued message 2 on playHandler is dropped.
        this.activity.playHandler.removeMessages(2);
      }
    }
    return false;
  }
}
