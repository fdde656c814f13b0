/*
 * Switches SIP audio as the headset plug state changes while video plays. State 0 (unplugged)
 * turns speaker mode on, and state 1 (plugged in) turns it off.
 */
package com.talletro.icam.view.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.utils.SipLog;

class HeadsetPlugReceiver extends BroadcastReceiver {
  final PlayVideoActivity activity;

  HeadsetPlugReceiver(PlayVideoActivity activity)
  {
    super();
    this.activity = activity;
  }

  public void onReceive(Context context, Intent intent)
  {
    // Intents without a state extra are ignored. Any state other than 0 or 1 is only logged and
    // leaves speaker mode unchanged.
    if (intent.hasExtra("state"))
    {
      if (intent.getIntExtra("state", 0) == 0)
      {
        SipLog.debug("PML", "HeadsetPlugReceiver is 0");
        SipManager.getInstance().setSpeakerMode(true);
      }
      else if (intent.getIntExtra("state", 0) == 1)
      {
        SipLog.debug("PML", "HeadsetPlugReceiver is 1");
        SipManager.getInstance().setSpeakerMode(false);
      }
      else
      {
    	  SipLog.debug("PML", "HeadsetPlugReceiver is XXX:" + intent.getIntExtra("state", 0));
      }
    }
  }
}
