package cc.talletro.app.model.device.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.tools.SendMessage;

/**
 * The view a device is renamed in: its name to edit, saved to the gateway, which tells the new
 * name back.
 */
public class EditDeviceInfoView {
    private final EditText nameEditText;
    private TalletroDevice device;
    private String name;

    public EditDeviceInfoView(Context context, TalletroDevice device) {
        nameEditText = new EditText(context);
        nameEditText.setSingleLine(true);
        nameEditText.setText(device.getDeviceName());
    }

    public View getView() {
        return nameEditText;
    }

    /** Takes the name typed for that device; false when it is empty or the same as before. */
    public boolean updateDeviceInfo(TalletroDevice device) {
        this.device = device;
        name = nameEditText.getText().toString().trim();
        return !StringUtil.isNullOrEmpty(name) && !name.equals(device.getDeviceName());
    }

    /** Sends the device with its new name to the gateway. */
    public void onSave(Context context, View contentView) {
        SendMessage.sendSetDevMsg(context, device.getDeviceGwID(), "2", device.getDeviceID(), "14",
                device.getDeviceType(), name, device.getDeviceCategory(), device.getDeviceRoomID(), "", "", null,
                true, false);
    }
}
