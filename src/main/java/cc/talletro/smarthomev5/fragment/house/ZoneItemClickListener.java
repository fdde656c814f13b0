/*
 * Handles a tap in the zone list of HousekeeperSelectTimeZomeFragment. For a position inside the
 * fragment's zoneList, it passes that zone's index to the static selectZoneListener and finishes
 * the activity. A null list, an out-of-range position or no registered listener changes nothing
 * and leaves the screen open.
 */
package cc.talletro.smarthomev5.fragment.house;

import android.view.View;
import android.widget.AdapterView;

import cc.talletro.smarthomev5.entity.ZoneListEntity;

class ZoneItemClickListener implements AdapterView.OnItemClickListener {
    ZoneItemClickListener(HousekeeperSelectTimeZomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        if (this.fragment.zoneList != null && index < this.fragment.zoneList.size()) {
            ZoneListEntity zoneListEntity = this.fragment.zoneList.get(index);
            if (HousekeeperSelectTimeZomeFragment.selectZoneListener != null) {
                HousekeeperSelectTimeZomeFragment.selectZoneListener.onSelectZoneListenerChanged(zoneListEntity.getZoneIndex());
                this.fragment.mActivity.finish();
            }
        }

    }

    final HousekeeperSelectTimeZomeFragment fragment;
}
