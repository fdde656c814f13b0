package com.talletro.icam.view.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talletro.siplibrary.manage.SipManager;
import com.talletro.siplibrary.utils.SipLog;

class HeadsetPlugReceiver extends BroadcastReceiver {
  final PlayVideoActivity activity;

  HeadsetPlugReceiver(PlayVideoActivity paramPlayVideoActivity)
  {
    super();
    this.activity = paramPlayVideoActivity;
  }

  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // Intents without a "state" extra are ignored entirely.
    if (paramIntent.hasExtra("state"))
    {
      // State 0 turns speaker mode on and 1 turns it off. Any other value is only logged and
      // leaves the mode as it was.
      if (paramIntent.getIntExtra("state", 0) == 0)
      {
        SipLog.debug("PML", "HeadsetPlugReceiver is 0");
        SipManager.getInstance().setSpeakerMode(true);
      }
      else if (paramIntent.getIntExtra("state", 0) == 1)
      {
        SipLog.debug("PML", "HeadsetPlugReceiver is 1");
        SipManager.getInstance().setSpeakerMode(false);
      }
      else
      {
    	  SipLog.debug("PML", "HeadsetPlugReceiver is XXX:" + paramIntent.getIntExtra("state", 0));
      }
    }
  }
}
