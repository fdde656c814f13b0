/*
 * Moves the four time wheels of SafePlanActivity to the start and end times carried in the
 * message.
 */
package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;

class SafePlanHandler extends Handler {
  final SafePlanActivity activity;

  SafePlanHandler(SafePlanActivity activity)
  {
    super();
    this.activity = activity;
  }

  public void dispatchMessage(Message msg)
  {
    super.dispatchMessage(msg);
    // msg.obj must be a String array holding at least four numeric strings: start hour, start
    // minute, end hour and end minute. Each one becomes a wheel index.
    String[] times = (String[])msg.obj;
    this.activity.startHour.setCurrentItem(Integer.parseInt(times[0]), true);
    this.activity.startMinute.setCurrentItem(Integer.parseInt(times[1]), true);
    this.activity.endHour.setCurrentItem(Integer.parseInt(times[2]), true);
    this.activity.endMinute.setCurrentItem(Integer.parseInt(times[3]), true);
  }
}
