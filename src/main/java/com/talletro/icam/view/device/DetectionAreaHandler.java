/*
 * Restores a saved detection area into the activity's detection view from shared preferences,
 * keyed by device id. Message 1 reads the motion area and message 2 the cover area.
 */
package com.talletro.icam.view.device;

import android.os.Handler;
import android.os.Message;

class DetectionAreaHandler extends Handler {
  final DetectionAreaActivity activity;

  DetectionAreaHandler(DetectionAreaActivity activity)
  {
    super();
    this.activity = activity;
  }

  public void dispatchMessage(Message msg)
  {
    super.dispatchMessage(msg);
    switch (msg.what)
    {
    default:
      return;
    case 1:
      // Areas are stored as semicolon-separated entries. The default ";" splits to an empty array,
      // while the cover default "" splits to one empty string.
      this.activity.detectionView.restoreMonitorArea(this.activity.preferences.getString(this.activity.device.getDevice_id() + "_move_area", ";").split(";"));

      return;
    case 2:
      this.activity.detectionView.restoreMonitorArea(this.activity.preferences.getString(this.activity.device.getDevice_id() + "_cover_area", "").split(";"));
    }
  }
}
