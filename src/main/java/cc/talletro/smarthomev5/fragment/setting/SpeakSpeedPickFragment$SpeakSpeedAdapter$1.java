package cc.talletro.smarthomev5.fragment.setting;

import android.view.View;

import cc.boleni.smarthomev5.R;

class SpeakSpeedPickFragment$SpeakSpeedAdapter$1 implements View.OnClickListener {
    final cc.talletro.smarthomev5.fragment.setting.SpeakSpeedAdapter adapter;
    final Integer speed;

    SpeakSpeedPickFragment$SpeakSpeedAdapter$1(cc.talletro.smarthomev5.fragment.setting.SpeakSpeedAdapter speaksspeedadapter, Integer integer) {
        adapter = speaksspeedadapter;
        speed = integer;
    }

    public void onClick(View view) {
        adapter.currentSpeed = speed;
        adapter.notifyDataSetChanged();
        String s = String.format(adapter.mContext.getString(R.string.set_sound_notification_speed), new Object[]{Integer.valueOf(adapter.currentSpeed)});
        adapter.fragment.ttsManager.speak(speed, s);
    }
}
