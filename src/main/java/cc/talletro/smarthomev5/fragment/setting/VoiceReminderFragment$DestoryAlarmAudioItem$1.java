package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

class VoiceReminderFragment$DestoryAlarmAudioItem$1 implements View.OnClickListener {
    final cc.talletro.smarthomev5.fragment.setting.DestoryAlarmAudioItem item;

    VoiceReminderFragment$DestoryAlarmAudioItem$1(cc.talletro.smarthomev5.fragment.setting.DestoryAlarmAudioItem alarmaudioitem) {
        item = alarmaudioitem;
    }

    public void onClick(View view) {
        item.openDestroyAlarmAudio();
    }
}
