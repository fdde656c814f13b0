package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

class VoiceReminderFragment$OfflineAlarmAudioItem$1 implements View.OnClickListener {
    final cc.talletro.smarthomev5.fragment.setting.OfflineAlarmAudioItem item;

    VoiceReminderFragment$OfflineAlarmAudioItem$1(cc.talletro.smarthomev5.fragment.setting.OfflineAlarmAudioItem offlinealarmaudioitem) {
        item = offlinealarmaudioitem;
    }

    public void onClick(View view) {
        item.openOfflineAlarmAudio();
    }
}
