/*
 * A sound-picking row whose choice is kept under P_KEY_DESTROY_ALARM_AUDIO. It passes on the voice
 * reminder screen's ringtone manager, default sound title and default sound uri, and a tap opens
 * the picker through pickSound.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.View;

import cc.boleni.smarthomev5.R;

public class DestoryAlarmAudioItem extends SoundPickItem {

	public DestoryAlarmAudioItem(VoiceReminderFragment fragment, Context context) {
		// The key must differ from the other alarm rows' keys, since each row keeps its own choice
		// under its key.
		super(context, R.string.set_sound_notification_bell_prompt_break, "P_KEY_DESTROY_ALARM_AUDIO", fragment.ringtoneManager, fragment.defaultSoundTitle, fragment.defaultSoundUri);
	}

	final void openDestroyAlarmAudio() {
		pickSound();
	}

	@Override
	public void bindView() {
		super.bindView();
		view.setOnClickListener(new OpenDestroyAlarmAudioListener(this));
	}

	private static class OpenDestroyAlarmAudioListener implements View.OnClickListener {
		final DestoryAlarmAudioItem item;

		OpenDestroyAlarmAudioListener(DestoryAlarmAudioItem destoryAlarmAudioItem) {
			item = destoryAlarmAudioItem;
		}

		public void onClick(View view) {
			item.openDestroyAlarmAudio();
		}
	}
}
