package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

class VoiceItem$1 implements View.OnClickListener {
    final cc.talletro.smarthomev5.fragment.setting.VoiceItem item;

    VoiceItem$1(cc.talletro.smarthomev5.fragment.setting.VoiceItem voiceitem) {
        item = voiceitem;
    }

    public void onClick(View view) {
        item.openVoiceReminder();
    }
}
