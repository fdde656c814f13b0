package cc.talletro.smarthomev5.fragment.setting;

import android.widget.CompoundButton;

/**
 * Keeps the alarm remind switch's state under the item's preference key.
 */
class AlarmRemindSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final AlarmRemindItem item;

    AlarmRemindSwitchListener(AlarmRemindItem item) {
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        item.pref.putBoolean(item.prefKey, isChecked);
    }
}
