/*
 * Handles a tap on the action list of the program held in HouseKeeperLinkTaskFragment.taskInfo. It
 * finds the action by row position, looks up its device on the current gateway, and shows a
 * WLDialog. For a switch device the dialog holds open and close radio buttons that rewrite the
 * action at once. ActionEditListener receives both the live action and a copy taken before the
 * dialog opened.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.impls.controlable.AbstractSwitchDevice;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.entity.AutoActionInfo;

import com.yuantuo.customview.ui.WLDialog;

/**
 * Tapping an action opens it in a dialog: a switched device is set to open or close there. Cancel
 * puts the action back as it was.
 */
class LinkTaskItemClickListener implements AdapterView.OnItemClickListener {
    final HouseKeeperLinkTaskFragment fragment;

    LinkTaskItemClickListener(HouseKeeperLinkTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row positions must match the order of the static program's action list.
        final AutoActionInfo action = HouseKeeperLinkTaskFragment.taskInfo.getActionList().get(position);
        // The device ID is the part of the object before ">", as the device chooser writes it.
        TalletroDevice device = DeviceCache.getInstance(fragment.mActivity).getDeviceByID(fragment.mActivity,
                fragment.mAccountManger.mCurrentInfo.getGwID(), action.getObject().split(">")[0]);
        WLDialog.Builder builder = new WLDialog.Builder(fragment.mActivity);
        builder.setTitle(R.string.house_rule_add_new_Link_task_executive);
        // Other devices get a dialog with only the title and the buttons.
        if (device instanceof AbstractSwitchDevice) {
            builder.setContentView(switchView((AbstractSwitchDevice) device, action));
        }
        builder.setNegativeButton(fragment.getString(R.string.cancel));
        builder.setPositiveButton(fragment.getString(R.string.home_monitor_cloud_1_ok));
        // The copy is taken here, before any radio change, so it holds the action as it was.
        builder.setListener(new ActionEditListener(this, action, new AutoActionInfo(action)));
        builder.create().show();
    }

    private View switchView(final AbstractSwitchDevice device, final AutoActionInfo action) {
        RadioGroup group = (RadioGroup) LayoutInflater.from(fragment.mActivity).inflate(R.layout.house_keeper_action_switch, null);
        ((RadioButton) group.findViewById(R.id.house_action_open)).setChecked(device.getOpenSendCmd().equals(action.getEpData()));
        ((RadioButton) group.findViewById(R.id.house_action_close)).setChecked(device.getCloseSendCmd().equals(action.getEpData()));
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean open = checkedId == R.id.house_action_open;
                // Edits the live action at each change, before OK or Cancel is pressed.
                action.setEpData(open ? device.getOpenSendCmd() : device.getCloseSendCmd());
                action.setDescription(fragment.getString(open ? R.string.house_rule_condition_device_status_open
                        : R.string.house_rule_condition_device_status_close));
            }
        });
        return group;
    }
}
