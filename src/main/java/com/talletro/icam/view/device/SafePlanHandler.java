package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;

class SafePlanHandler extends Handler {
  final SafePlanActivity activity;

  SafePlanHandler(SafePlanActivity paramSafePlanActivity)
  {
    super();
    this.activity = paramSafePlanActivity;
  }

  /**
   * super.dispatchMessage runs first, then obj must be a String[] of at least four numbers: start
   * hour, start minute, end hour, end minute, e.g. {"8","30","18","0"}. A null, short or
   * non-numeric array throws.
   */
  public void dispatchMessage(Message paramMessage)
  {
    super.dispatchMessage(paramMessage);
    String[] arrayOfString = (String[])paramMessage.obj;
    this.activity.startHour.setCurrentItem(Integer.parseInt(arrayOfString[0]), true);
    this.activity.startMinute.setCurrentItem(Integer.parseInt(arrayOfString[1]), true);
    this.activity.endHour.setCurrentItem(Integer.parseInt(arrayOfString[2]), true);
    this.activity.endMinute.setCurrentItem(Integer.parseInt(arrayOfString[3]), true);
  }
}
