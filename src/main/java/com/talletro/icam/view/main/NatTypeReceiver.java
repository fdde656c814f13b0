/*
 * Listens for the SIP library's NAT type broadcast, stores the NAT type string on the activity and
 * passes a status number to the SIP account manager.
 */
package com.talletro.icam.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talletro.icam.SipAccountManager;
import com.talletro.siplibrary.utils.SipLog;

class NatTypeReceiver extends BroadcastReceiver {

	final MainActivity1 activity;
	    
	NatTypeReceiver(MainActivity1 activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("com.talletro.siplibrary.service.NAT_TYPE")) {
			// natType is overwritten even when the extra is absent, which leaves it null.
			activity.natType = intent.getStringExtra("NatType");
			if (activity.natType != null && !activity.natType.equals("")) {
				SipLog.log("MainActivity", "Nat type is:" + activity.natType);
			}
			int status = intent.getIntExtra("NatNum", 0);
			SipLog.log("MainActivity", "NatNum is:" + status);
			// A NatNum of 0, also the default when the extra is missing, is passed on unchanged;
			// any other value is shifted down by 4, so 5 becomes 1.
			if (status != 0) {
				status -= 4;
			}
			
			SipAccountManager.getInstance().setStatus(status);
		}
	}

}
