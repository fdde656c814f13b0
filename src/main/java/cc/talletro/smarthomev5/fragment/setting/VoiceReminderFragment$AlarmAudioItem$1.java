package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

class VoiceReminderFragment$AlarmAudioItem$1 implements View.OnClickListener {
    final cc.talletro.smarthomev5.fragment.setting.AlarmAudioItem item;

    VoiceReminderFragment$AlarmAudioItem$1(cc.talletro.smarthomev5.fragment.setting.AlarmAudioItem alarmaudioitem) {
        item = alarmaudioitem;
    }

    public void onClick(View view) {
        item.openAlarmAudio();
    }
}
