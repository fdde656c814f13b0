/*
 * Receives actions picked in the link device chooser and appends them, in the order given, to the
 * static taskInfo action list, then leaves delete mode and redraws the fragment's adapter.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.ihome.wan.entity.AutoActionInfo;

import java.util.List;

class ChooseDeviceResultListener implements HouseKeeperLinkChooseDeviceFragment.AddLinkDeviceListener {
    final HouseKeeperLinkTaskFragment fragment;

    ChooseDeviceResultListener(HouseKeeperLinkTaskFragment houseKeeperLinkTaskFragment) {
        this.fragment = houseKeeperLinkTaskFragment;
    }

    @Override
    public void onAddLinkDeviceListenerChanged(List list) {
        // The raw list is cast without a check, so an element that is not an AutoActionInfo throws
        // ClassCastException after the earlier ones are already appended; duplicates are not
        // filtered.
        for(AutoActionInfo action : (List<AutoActionInfo>) list) {
            HouseKeeperLinkTaskFragment.taskInfo.getActionList().add(action);
        }
        fragment.adapter.setDeleteMode(false);
        fragment.adapter.swapData(HouseKeeperLinkTaskFragment.taskInfo.getActionList());
        // the chooser's title bar gives way to this list's again
        if (HouseKeeperLinkTaskFragment.taskInfo.getActionList().size() == 0) {
            fragment.setupEmptyActionBar();
        } else {
            fragment.setupEditActionBar();
        }
    }
}
