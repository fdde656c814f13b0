/*
 * A sound-picking row whose choice is kept under P_KEY_ALARM_AUDIO. It passes on the voice
 * reminder screen's ringtone manager, default sound title and default sound uri, and a tap on it
 * opens the picker through pickSound.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.View;

import cc.boleni.smarthomev5.R;

public class AlarmAudioItem extends SoundPickItem {

	public AlarmAudioItem(VoiceReminderFragment fragment, Context context) {
		super(context, R.string.device_state_alarm, "P_KEY_ALARM_AUDIO", fragment.ringtoneManager, fragment.defaultSoundTitle, fragment.defaultSoundUri);
	}

	final void openAlarmAudio() {
		pickSound();
	}

	@Override
	public void bindView() {
		super.bindView();
		// Set after super.bindView, so it replaces any click listener the base class put on the
		// view.
		view.setOnClickListener(new OpenAlarmAudioListener(this));
	}

	private static class OpenAlarmAudioListener implements View.OnClickListener {
		final AlarmAudioItem item;

		OpenAlarmAudioListener(AlarmAudioItem alarmAudioItem) {
			item = alarmAudioItem;
		}

		public void onClick(View view) {
			item.openAlarmAudio();
		}
	}
}
