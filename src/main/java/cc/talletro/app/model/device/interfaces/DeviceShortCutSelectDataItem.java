package cc.talletro.app.model.device.interfaces;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.entity.AutoActionInfo;
import cc.talletro.smarthomev5.tools.DeviceTool;

/**
 * The row of a house-keeper action on a device: its delete menu, the device with the data the
 * action sends, the delay before it and its sort handle.
 */
public class DeviceShortCutSelectDataItem {

    /**
     * Told when the user picks the data of the action that a DeviceShortCutSelectDataItem shows.
     */
    public interface ShortCutSelectDataListener {
        void onSelectData(AutoActionInfo actionInfo);
    }

    /** Told when the user deletes the row's action. */
    public interface ShortCutSelectDataDeleteListener {
        void onDelete();
    }

    protected final Context mContext;
    protected final View view;
    protected final ImageView iconImageView;
    protected final TextView nameTextView;
    protected final TextView dataTextView;
    private final LinearLayout menuDeleteLayout;
    private final LinearLayout menuSortLayout;
    private final LinearLayout contentLayout;
    private final LinearLayout delayLineLayout;
    private final TextView delayMinuteText;
    private final TextView delaySecondsText;
    private ShortCutSelectDataListener selectDataListener;
    private ShortCutSelectDataDeleteListener deleteListener;

    public DeviceShortCutSelectDataItem(Context context) {
        mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.device_short_cut_select_data_item, null);
        iconImageView = (ImageView) view.findViewById(R.id.device_short_cut_icon_iv);
        nameTextView = (TextView) view.findViewById(R.id.house_link_delay_time_tv);
        dataTextView = (TextView) view.findViewById(R.id.device_short_cut_data_tv);
        menuDeleteLayout = (LinearLayout) view.findViewById(R.id.device_short_cut_menu_delete_ll);
        menuSortLayout = (LinearLayout) view.findViewById(R.id.device_short_cut_menu_sort_ll);
        contentLayout = (LinearLayout) view.findViewById(R.id.device_short_cut_content_ll);
        delayLineLayout = (LinearLayout) view.findViewById(R.id.house_link_task_delay_ll);
        delayMinuteText = (TextView) view.findViewById(R.id.house_link_delay_minute_tv);
        delaySecondsText = (TextView) view.findViewById(R.id.house_link_delay_second_tv);
        menuDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteListener != null) {
                    deleteListener.onDelete();
                }
            }
        });
    }

    /** Shows that action of that device. */
    public void setDeviceAction(TalletroDevice device, AutoActionInfo actionInfo) {
        nameTextView.setText(DeviceTool.getDeviceShowName(device));
        dataTextView.setText(actionInfo.getDescription() != null ? actionInfo.getDescription() : actionInfo.getEpData());
    }

    public View getView() {
        return view;
    }

    public View getMenuDeleteView() {
        return menuDeleteLayout;
    }

    public View getMenuSortView() {
        return menuSortLayout;
    }

    public View getContentLayout() {
        return contentLayout;
    }

    public View getDelayLineLayout() {
        return delayLineLayout;
    }

    public TextView getDelayMinuteText() {
        return delayMinuteText;
    }

    public TextView getDelaySencondsText() {
        return delaySecondsText;
    }

    /** A plain row picks no data itself: a tap on it is the list's, which opens the action to edit. */
    public void setShortCutSelectDataListener(ShortCutSelectDataListener listener) {
        selectDataListener = listener;
    }

    public void setShortCutSelectDataDeleteListener(ShortCutSelectDataDeleteListener listener) {
        deleteListener = listener;
    }
}
