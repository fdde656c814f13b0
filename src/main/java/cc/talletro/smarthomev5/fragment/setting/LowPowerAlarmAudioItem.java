/*
 * A sound-picking row whose choice is kept under P_KEY_LOW_POWER_ALARM_AUDIO. It passes on the
 * voice reminder screen's ringtone manager, default sound title and default sound uri, and a tap
 * opens the picker through pickSound.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.View;

import cc.boleni.smarthomev5.R;

public class LowPowerAlarmAudioItem extends SoundPickItem {

	public LowPowerAlarmAudioItem(VoiceReminderFragment fragment, Context context) {
		super(context, R.string.set_sound_notification_bell_prompt_undervoltage, "P_KEY_LOW_POWER_ALARM_AUDIO", fragment.ringtoneManager, fragment.defaultSoundTitle, fragment.defaultSoundUri);
	}

	final void openLowPowerAlarmAudio() {
		pickSound();
	}

	@Override
	public void bindView() {
		super.bindView();
		// Set after super.bindView, so this listener replaces any click listener the base class
		// placed on the row's view.
		view.setOnClickListener(new OpenLowPowerAlarmAudioListener(this));
	}

	private static class OpenLowPowerAlarmAudioListener implements View.OnClickListener {
		final LowPowerAlarmAudioItem item;

		OpenLowPowerAlarmAudioListener(LowPowerAlarmAudioItem lowPowerAlarmAudioItem) {
			item = lowPowerAlarmAudioItem;
		}

		public void onClick(View view) {
			item.openLowPowerAlarmAudio();
		}
	}
}
