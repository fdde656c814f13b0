package cc.talletro.smarthomev5.service;

import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.smarthomev5.event.SigninEvent;
import cc.talletro.smarthomev5.tools.AccountManager;

import de.greenrobot.event.EventBus;

/**
 * Turns the gateway's replies into the events that the screens subscribe to.
 */
public class GatewayMessageHandler implements NetSDK.Callback {

    @Override
    public void onSignin(int result, String gwID) {
        AccountManager.getAccountManger().onSignin(result);
        EventBus.getDefault().post(new SigninEvent(result, gwID));
    }
}
