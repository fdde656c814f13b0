package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;

import cc.boleni.smarthomev5.R;

public class OfflineAlarmAudioItem extends SoundPickItem {

	public OfflineAlarmAudioItem(VoiceReminderFragment fragment, Context context) {
		super(context, R.string.set_sound_notification_bell_prompt_offline, "P_KEY_OFFLINE_ALARM_AUDIO", fragment.ringtoneManager, fragment.defaultSoundTitle, fragment.defaultSoundUri);
	}

	final void openOfflineAlarmAudio() {
		pickSound();
	}

	@Override
	public void bindView() {
		super.bindView();
		view.setOnClickListener(new VoiceReminderFragment$OfflineAlarmAudioItem$1(this));
	}
}
