package cc.talletro.app.model.device.impls.controlable;

import android.content.Context;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.entity.DeviceInfo;

/**
 * A device that is switched on and off: its pictures and the data that switch it.
 */
public abstract class AbstractSwitchDevice extends TalletroDevice {

    public AbstractSwitchDevice(Context context, String devID) {
        super(context, devID);
    }

    /** Takes the pictures of the device's category once the gateway has told it. */
    @Override
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        super.setDeviceInfo(deviceInfo);
        setResourceByCategory();
    }

    public abstract int getOpenBigPic();

    public abstract int getCloseBigPic();

    public abstract int getOpenSmallIcon();

    public abstract int getCloseSmallIcon();

    public abstract String getOpenSendCmd();

    public abstract String getCloseSendCmd();

    public abstract void setResourceByCategory();
}
