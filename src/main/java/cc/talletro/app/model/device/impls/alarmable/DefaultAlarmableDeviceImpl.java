package cc.talletro.app.model.device.impls.alarmable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.util.StringUtil;

/**
 * A device that reports "1" in alarm and "0" back to normal.
 */
public abstract class DefaultAlarmableDeviceImpl extends TalletroDevice implements Alarmable {
    private static final String DATA_ALARM = "1";
    private static final String DATA_NORMAL = "0";

    protected final Resources mResources;

    public DefaultAlarmableDeviceImpl(Context context, String devID) {
        super(context, devID);
        mResources = context.getResources();
    }

    @Override
    public String getAlarmProtocol() {
        return DATA_ALARM;
    }

    @Override
    public String getNormalProtocol() {
        return DATA_NORMAL;
    }

    protected Drawable getDrawable(int id) {
        return mResources.getDrawable(id, null);
    }

    /** The alarm icon while the device's last data is the alarm, otherwise the normal one. */
    protected Drawable getStateSmallIconDrawable(Drawable normal, Drawable alarm) {
        return StringUtil.equals(getAlarmProtocol(), getDeviceInfo().getDevEPInfo().getEpData()) ? alarm : normal;
    }

    public abstract Drawable[] getStateBigPictureArray();

    public abstract Drawable getStateSmallIcon();

    /** The text of an alarm that the device raised with that data. */
    public abstract CharSequence parseAlarmProtocol(String exp);
}
