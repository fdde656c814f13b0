package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

class VoiceReminderFragment$LowPowerAlarmAudioItem$1 implements View.OnClickListener {
    final cc.talletro.smarthomev5.fragment.setting.LowPowerAlarmAudioItem item;

    VoiceReminderFragment$LowPowerAlarmAudioItem$1(cc.talletro.smarthomev5.fragment.setting.LowPowerAlarmAudioItem lowpoweralarmaudioitem) {
        item = lowpoweralarmaudioitem;
    }

    public void onClick(View view) {
        item.openLowPowerAlarmAudio();
    }
}
