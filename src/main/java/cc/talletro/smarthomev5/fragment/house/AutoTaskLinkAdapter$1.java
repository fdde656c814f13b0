package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.app.model.device.interfaces.DeviceShortCutSelectDataItem.ShortCutSelectDataListener;
import cc.talletro.ihome.wan.entity.AutoActionInfo;

class AutoTaskLinkAdapter$1 implements ShortCutSelectDataListener {
    final AutoTaskLinkAdapter adapter;

    AutoTaskLinkAdapter$1(AutoTaskLinkAdapter taskLinkAdapter) {
    	adapter = taskLinkAdapter;
    }

    @Override
    public void onSelectData(AutoActionInfo actionInfo) {
        // The selected action is ignored here, and the whole list is rebound so the rows reflect
        // the selection.
        this.adapter.notifyDataSetChanged();
    }
}
