/*
 * Unlike the alarm rows, it makes its own ringtone manager and does not need the voice reminder
 * screen. Its default is the system's notification sound uri, under a local default title, and a
 * tap opens the picker.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.media.RingtoneManager;
import android.view.View;

import cc.boleni.smarthomev5.R;

/**
 * The sound of the app's plain notifications, picked from the system's notification sounds.
 */
public class NotificationSoundItem extends SoundPickItem {

	public NotificationSoundItem(Context context) {
		// The default uri is read from the system on each construction and passed on as a string.
		super(context, R.string.set_sound_notification_bell_prompt_choose_default, "P_KEY_NOTIFICATION_SOUND",
				notificationSounds(context), context.getString(R.string.set_sound_notification_default),
				RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
	}

	private static RingtoneManager notificationSounds(Context context) {
		RingtoneManager ringtoneManager = new RingtoneManager(context);
		// The type is set before the manager is handed on, so the picker lists only notification
		// sounds.
		ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
		return ringtoneManager;
	}

	@Override
	public void bindView() {
		super.bindView();
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickSound();
			}
		});
	}
}
