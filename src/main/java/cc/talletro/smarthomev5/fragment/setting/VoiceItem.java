/*
 * A settings row that opens VoiceReminderFragment in SettingActivity in two ways: a tap on the
 * row, through onItemClick, and a tap on its right icon, which is shown here and given its own
 * listener calling the same method.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.view.View;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.SettingActivity;

public class VoiceItem extends SettingItem {

	public VoiceItem(Context context) {
		super(context, R.drawable.setting_voice_item, context.getResources().getString(R.string.device_sound_notification));
	}

	final void openVoiceReminder() {
		context.startActivity(SettingActivity.intent(context, VoiceReminderFragment.class));
	}

	@Override
	public void bindView() {
		super.bindView();
		rightIcon.setVisibility(View.VISIBLE);
		rightIcon.setImageResource(R.drawable.voice_remind_right);
		rightIcon.setOnClickListener(new OpenVoiceReminderListener(this));
	}

	@Override
	public void onItemClick() {
		openVoiceReminder();
	}

	private static class OpenVoiceReminderListener implements View.OnClickListener {
		final VoiceItem item;

		OpenVoiceReminderListener(VoiceItem voiceItem) {
			item = voiceItem;
		}

		public void onClick(View view) {
			item.openVoiceReminder();
		}
	}
}
