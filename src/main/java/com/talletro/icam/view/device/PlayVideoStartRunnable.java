package com.talletro.icam.view.device;

import com.talletro.siplibrary.manage.SipManager;

class PlayVideoStartRunnable implements Runnable {

  final PlayVideoActivity activity;

  PlayVideoStartRunnable(PlayVideoActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Reads callTarget and callAccount when run, not when constructed.
   */
  public void run()
  {
    SipManager.getInstance().startCall(this.activity.callTarget, this.activity.callAccount);
  }
}
