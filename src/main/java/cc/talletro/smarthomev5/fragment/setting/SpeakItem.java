/*
 * A settings row that shows the saved voice speed, or 5 when nothing is stored under
 * P_KEY_VOICE_SPEED. A tap on the row opens SpeakSpeedPickFragment in SettingActivity.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.SettingActivity;
import cc.talletro.smarthomev5.tools.Preference;

/**
 * The voice prompt row: shows the speaking speed and opens its picker.
 */
public class SpeakItem extends SettingItem {

	public SpeakItem(VoiceReminderFragment fragment, Context context) {
		super(context, R.drawable.setting_voice_item, context.getString(R.string.set_sound_notification_voice_prompt));
	}

	final void openSpeakSettings() {
		context.startActivity(SettingActivity.intent(context, SpeakSpeedPickFragment.class));
	}

	@Override
	public void bindView() {
		super.bindView();
		infoTextView.setText(String.valueOf(Preference.getPreferences().getInt("P_KEY_VOICE_SPEED", 5)));
		// The listener is set on the whole row inside bindView, so any row listener set after
		// bindView replaces this one.
		view.setOnClickListener(new OpenSpeakSettingsListener(this));
	}

	private static class OpenSpeakSettingsListener implements View.OnClickListener {
		final SpeakItem item;

		OpenSpeakSettingsListener(SpeakItem speakItem) {
			item = speakItem;
		}

		public void onClick(View view) {
			item.openSpeakSettings();
		}
	}
}
