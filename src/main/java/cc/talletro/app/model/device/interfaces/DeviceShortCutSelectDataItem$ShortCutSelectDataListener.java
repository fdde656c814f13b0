package cc.talletro.app.model.device.interfaces;

import cc.talletro.ihome.wan.entity.AutoActionInfo;

/**
 * Told when the user picks the data of the action that a DeviceShortCutSelectDataItem shows.
 */
public interface DeviceShortCutSelectDataItem$ShortCutSelectDataListener {
    void onSelectData(AutoActionInfo actionInfo);
}
