/*
 * Forwards SIP message broadcasts to the owning BaseFragmentActivity through SipDataReturn. Only
 * the MESSAGE_RECEIVED action carrying a non-null SipMessage extra is handled; the body's command
 * is parsed once and passed on together with the body and content type.
 */
package com.talletro.icam.view.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talletro.siplibrary.api.SipMessageBuilder;
import com.talletro.siplibrary.api.SipMessageType;
import com.talletro.siplibrary.manage.SipMessage;

class CallStateReceiver extends BroadcastReceiver {
    final BaseFragmentActivity activity;

    CallStateReceiver(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d("PML", "BroadcastReceiver callStateReceiver");
        if (action.equals("com.talletro.siplibrary.service.MESSAGE_RECEIVED")) {
            SipMessage message = intent.getParcelableExtra("SipMessage");
            if (null != message) {
                SipMessageType command = SipMessageBuilder.getCommand(message.getBody());
                // Type 2 messages are forwarded, with result false, only when the status code is
                // not "200" (compared ignoring case) or the command is NOTIFY_WEB_ACCOUNT_INFO; a
                // 200 reply for any other command is dropped.
                if (message.getType() == 2) {
                    if (!message.getStatusCode().equalsIgnoreCase("200")) {
                        activity.SipDataReturn(false, command, message.getBody(),
                                message.getContentType(), message.getBody());
                    } else if (command == SipMessageType.NOTIFY_WEB_ACCOUNT_INFO) {
                        activity.SipDataReturn(false, command, message.getBody(),
                                message.getContentType(), message.getBody());
                    }

                } else if (message.getType() == 1) {
                    // Type 1 messages are always forwarded with result true; messages of any other
                    // type are only logged.
                    activity.SipDataReturn(true, command, message.getBody(), message.getContentType(),
                            message.getBody());
                }

                Log.d("MainActivity", message.getBody());
            }
        }
    }
}
