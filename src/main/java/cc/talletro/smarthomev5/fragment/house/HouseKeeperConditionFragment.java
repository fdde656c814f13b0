/*
 * Lists three pickers (scenes, time and device) plus a row for each device of the current gateway
 * that can build a condition view. Taps go through one PickerClickListener, which opens the
 * matching picker in trigger or condition mode. The result is handed on through listeners wrapping
 * this listener, and they report to the static conditionListener set by the rule screen.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.entity.AutoConditionInfo;
import cc.talletro.smarthomev5.activity.house.HouseKeeperTriggerTimeActivity;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

/**
 * Picks what a rule is triggered by ("trigger_or_condition" "trigger") or limited by
 * ("condition"): scenes, a time, or the value of a device that has a condition view; the choice
 * goes to conditionListener.
 */
public class HouseKeeperConditionFragment extends TalletroFragment {
    /**
     * Static, so AddConditionClickListener can set it before this screen is started.
     */
    static ConditionListener conditionListener;
    boolean trigger;
    LinearLayout deviceList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.house_keeper_condition, container, false);
        // Only the exact extra "trigger" selects trigger mode; anything else, including a missing
        // extra, means condition mode.
        trigger = "trigger".equals(mActivity.getIntent().getStringExtra("trigger_or_condition"));
        PickerClickListener clickListener = new PickerClickListener(this);
        view.findViewById(R.id.house_condition_scene).setOnClickListener(clickListener);
        view.findViewById(R.id.house_condition_time).setOnClickListener(clickListener);
        view.findViewById(R.id.house_condition_device).setOnClickListener(clickListener);
        deviceList = (LinearLayout) view.findViewById(R.id.house_condition_device_list);
        // Each device is probed by building its condition view with a throwaway AutoConditionInfo.
        // Only devices that return a view, and that belong to the current account's gateway, get a
        // row.
        for (TalletroDevice device : DeviceCache.getInstance(mActivity).getAllDevice()) {
            if (device.getDeviceGwID().equals(mAccountManger.mCurrentInfo.getGwID())
                    && device.onCreateHouseKeeperSelectSensorDeviceDataView(inflater, new AutoConditionInfo()) != null) {
                View row = new ChooseDeviceItem(mActivity, device).getRootView();
                // The row's tag carries the device for the last branch of onClick.
                row.setTag(device);
                // Rows share the buttons' listener. Any click whose ID is not one of the three
                // buttons is treated as a device row.
                row.setOnClickListener(clickListener);
                deviceList.addView(row);
            }
        }
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(trigger ? R.string.house_rule_add_new_trigger_condition
                : R.string.house_rule_add_new_limit_condition);
        return view;
    }

    /**
     * Opens the picker of the tapped kind. A trigger is one scene, a time or a device's value; a
     * condition is some scenes, a time span or a device's value.
     */
    static class PickerClickListener implements View.OnClickListener {
        final HouseKeeperConditionFragment fragment;

        PickerClickListener(HouseKeeperConditionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.house_condition_scene) {
                if (fragment.trigger) {
                    // A trigger takes one scene through the single listener, and a condition takes
                    // several through the check-list listener.
                    ConditionPicker.showScenes(fragment.mActivity, new DeviceConditionListener(this), null);
                } else {
                    ConditionPicker.showScenes(fragment.mActivity, null, new SceneConditionListener(this));
                }
            } else if (v.getId() == R.id.house_condition_time) {
                Bundle bundle = new Bundle();
                // The mode is passed on to the time screen, and its listener is set in the static
                // setter before the jump.
                bundle.putString("trigger_or_condition", fragment.trigger ? "trigger" : "condition");
                if (fragment.trigger) {
                    HouseKeeperTriggerTimeFragment.setTimeTriggerListener(new ConditionValueListener(this));
                } else {
                    HouseKeeperTriggerTimeFragment.setConditionInputCallback(new ConditionInputListener(this));
                }
                fragment.mActivity.JumpTo(HouseKeeperTriggerTimeActivity.class, bundle);
            } else if (v.getId() == R.id.house_condition_device) {
                // The device button only reveals the already-built list of device rows.
                fragment.deviceList.setVisibility(View.VISIBLE);
            } else {
                // Each tap starts from a fresh AutoConditionInfo, so nothing from an earlier
                // choice is carried over.
                ConditionPicker.showDevice(fragment.mActivity, (TalletroDevice) v.getTag(), new AutoConditionInfo(),
                        new ConditionRangeListener(this));
            }
        }
    }
}
