package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

class VoiceReminderFragment$SpeakItem$1 implements View.OnClickListener {
    final cc.talletro.smarthomev5.fragment.setting.SpeakItem item;

    VoiceReminderFragment$SpeakItem$1(cc.talletro.smarthomev5.fragment.setting.SpeakItem speakitem) {
        item = speakitem;
    }

    public void onClick(View view) {
        item.openSpeakSettings();
    }
}
