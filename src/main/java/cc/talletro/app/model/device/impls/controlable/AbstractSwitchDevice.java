package cc.talletro.app.model.device.impls.controlable;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.ihome.wan.util.StringUtil;

/**
 * A device that is switched on and off: its pictures and the data that switch it.
 */
public abstract class AbstractSwitchDevice extends TalletroDevice {
    private ImageView bigPictureView;
    private ImageView smallIconView;

    public AbstractSwitchDevice(Context context, String devID) {
        super(context, devID);
    }

    /** Takes the pictures of the device's category once the gateway has told it. */
    @Override
    public void setDeviceInfo(DeviceInfo deviceInfo) {
        super.setDeviceInfo(deviceInfo);
        setResourceByCategory();
    }

    /** Whether the device last told that it is on. */
    public boolean isOpen() {
        return StringUtil.equals(getOpenSendCmd(), getEpData());
    }

    /** The big picture, which switches the device over when tapped, and the small icon. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        bigPictureView = new ImageView(inflater.getContext());
        smallIconView = new ImageView(inflater.getContext());
        bigPictureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createControlOrSetDeviceSendData(1, isOpen() ? getCloseSendCmd() : getOpenSendCmd(), true);
            }
        });
        layout.addView(bigPictureView);
        layout.addView(smallIconView);
        return layout;
    }

    @Override
    public void initViewStatus() {
        bigPictureView.setImageResource(isOpen() ? getOpenBigPic() : getCloseBigPic());
        smallIconView.setImageResource(isOpen() ? getOpenSmallIcon() : getCloseSmallIcon());
    }

    public abstract int getOpenBigPic();

    public abstract int getCloseBigPic();

    public abstract int getOpenSmallIcon();

    public abstract int getCloseSmallIcon();

    public abstract String getOpenSendCmd();

    public abstract String getCloseSendCmd();

    public abstract void setResourceByCategory();
}
