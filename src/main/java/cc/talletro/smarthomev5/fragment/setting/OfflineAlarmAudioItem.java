/*
 * A sound-picking row whose choice is kept under P_KEY_OFFLINE_ALARM_AUDIO. It passes on the voice
 * reminder screen's ringtone manager, default sound title and default sound uri, and a tap opens
 * the picker through pickSound.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.View;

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
		// Set after super.bindView, so this listener replaces any click listener the base class
		// placed on the row's view.
		view.setOnClickListener(new OpenOfflineAlarmAudioListener(this));
	}

	private static class OpenOfflineAlarmAudioListener implements View.OnClickListener {
		final OfflineAlarmAudioItem item;

		OpenOfflineAlarmAudioListener(OfflineAlarmAudioItem offlineAlarmAudioItem) {
			item = offlineAlarmAudioItem;
		}

		public void onClick(View view) {
			item.openOfflineAlarmAudio();
		}
	}
}
