/*
 * Lists each switch device of the account's current gateway as a tappable row, keeps the tapped
 * ones in tap order, and turns them into actions on Complete. The result is not returned directly.
 * leave stores it and pops the back stack, then onDestroyView hands the stored list to the static
 * listener, which the opening screen must set beforehand. Leaving any other way hands over the
 * empty list that the field starts with.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.impls.controlable.AbstractSwitchDevice;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.entity.AutoActionInfo;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.ActionBarCompat;
import cc.talletro.smarthomev5.tools.DeviceTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the devices that a program's new actions switch: each chosen device becomes an action
 * that opens it, with no delay. Back leaves with none.
 */
public class HouseKeeperLinkChooseDeviceFragment extends TalletroFragment implements View.OnClickListener {

    public interface AddLinkDeviceListener {
        void onAddLinkDeviceListenerChanged(List<AutoActionInfo> list);
    }

    /**
     * Static, so it outlives this instance; the opener sets it before it shows the chooser.
     */
    private static AddLinkDeviceListener addLinkDeviceListener;
    private final List<TalletroDevice> chosen = new ArrayList<TalletroDevice>();
    /**
     * Empty until Complete or the back icon stores a list; the back key leaves it empty.
     */
    private List<AutoActionInfo> chosenActions = new ArrayList<AutoActionInfo>();

    public static void setAddLinkDeviceListener(AddLinkDeviceListener listener) {
        addLinkDeviceListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.task_manager_choose_device, container, false);
        LinearLayout list = (LinearLayout) view.findViewById(R.id.task_manager_choose_device_list);
        for (TalletroDevice device : DeviceCache.getInstance(mActivity).getAllDevice()) {
            // Only switch devices qualify, since each action uses the device's open command.
            // Devices of other gateways are left out.
            if (device instanceof AbstractSwitchDevice
                    && device.getDeviceGwID().equals(mAccountManger.mCurrentInfo.getGwID())) {
                View row = new ChooseDeviceItem(mActivity, device).getRootView();
                // The tag carries the device to onClick.
                row.setTag(device);
                row.setOnClickListener(this);
                list.addView(row);
            }
        }
        setupActionBar();
        return view;
    }

    /** A tap chooses the device, a second tap leaves it again. */
    @Override
    public void onClick(View row) {
        TalletroDevice device = (TalletroDevice) row.getTag();
        // remove returns false when the device was not chosen, so one call both unchooses a device
        // and detects a first tap. Tapping A, B, A leaves [B].
        if (!chosen.remove(device)) {
            chosen.add(device);
        }
        // The row's selected state follows the list, not the number of taps.
        row.setSelected(chosen.contains(device));
    }

    final void setupActionBar() {
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setIconText(R.string.scene_task_list_hint);
        getSupportActionBar().setTitle(R.string.house_rule_add_new_Link_task_device);
        getSupportActionBar().setDisplayShowMenuTextEnabled(true);
        getSupportActionBar().setRightIconText(R.string.set_sound_notification_bell_prompt_choose_complete);
        getSupportActionBar().setRightMenuClickListener(new ActionBarCompat.OnRightMenuClickListener() {
            @Override
            public void onClick(View v) {
                List<AutoActionInfo> actions = new ArrayList<AutoActionInfo>();
                // Actions keep the order in which the devices were tapped.
                for (TalletroDevice device : chosen) {
                    AutoActionInfo action = new AutoActionInfo();
                    action.setType("2");
                    // The object is "deviceID>deviceType". LinkTaskItemClickListener splits it at
                    // ">" to find the device again.
                    action.setObject(device.getDeviceID() + ">" + device.getDeviceType());
                    action.setEpData(((AbstractSwitchDevice) device).getOpenSendCmd());
                    action.setDescription(getString(R.string.house_rule_condition_device_status_open));
                    action.setDelay("0");
                    actions.add(action);
                }
                leave(actions);
            }
        });
        getSupportActionBar().setLeftIconClickListener(new ActionBarCompat.OnLeftIconClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon discards the choice by handing over an empty list.
                leave(new ArrayList<AutoActionInfo>());
            }
        });
    }

    final void leave(List<AutoActionInfo> actions) {
        // Stored before popping, because the listener is called only once the view is destroyed.
        chosenActions = actions;
        mActivity.getSupportFragmentManager().popBackStack();
    }

    /** Left by its buttons or by the back key, the chooser hands the list its actions (none unless Complete). */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skipped when the whole activity is finishing rather than only this fragment being
        // popped.
        if (addLinkDeviceListener != null && !mActivity.isFinishing()) {
            addLinkDeviceListener.onAddLinkDeviceListenerChanged(chosenActions);
        }
    }
}
