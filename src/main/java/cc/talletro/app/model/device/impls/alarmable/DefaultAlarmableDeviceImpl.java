package cc.talletro.app.model.device.impls.alarmable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.util.StringUtil;

/**
 * A device that reports "1" in alarm and "0" back to normal.
 */
public abstract class DefaultAlarmableDeviceImpl extends TalletroDevice implements Alarmable {
    private static final String DATA_ALARM = "1";
    private static final String DATA_NORMAL = "0";

    protected final Resources mResources;
    private ImageView bigPictureView;
    private TextView stateTextView;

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

    /** The big picture, and the state's text with its small icon. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(inflater.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        bigPictureView = new ImageView(inflater.getContext());
        stateTextView = new TextView(inflater.getContext());
        layout.addView(bigPictureView);
        layout.addView(stateTextView);
        return layout;
    }

    /** The alarm picture (the second, if the device has one) and text while in alarm, otherwise the normal ones. */
    @Override
    public void initViewStatus() {
        boolean alarm = StringUtil.equals(getAlarmProtocol(), getEpData());
        Drawable[] pictures = getStateBigPictureArray();
        bigPictureView.setImageDrawable(pictures[alarm && pictures.length > 1 ? 1 : 0]);
        stateTextView.setText(alarm ? getAlarmString() : getNormalString());
        stateTextView.setCompoundDrawablesWithIntrinsicBounds(getStateSmallIcon(), null, null, null);
    }

    public abstract Drawable[] getStateBigPictureArray();

    public abstract Drawable getStateSmallIcon();

    /** The text of an alarm that the device raised with that data. */
    public abstract CharSequence parseAlarmProtocol(String exp);
}
