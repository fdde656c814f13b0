/*
 * Builds a settings row with a title and an on/off switch whose state is kept in the shared
 * preferences under a key the caller supplies. The constructor only stores its inputs. Each
 * getView call inflates the row, reads the stored flag and attaches an AlarmRemindSwitchListener
 * bound to this item.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.tools.Preference;

public class AlarmRemindItem {

	protected Context context;
	protected LayoutInflater inflater;
	protected Drawable icon;
	protected String title;
	protected View itemView;
	protected String prefKey;
	/**
	 * Preference store that bindView reads to set the switch's starting state.
	 */
	Preference pref = Preference.getPreferences();
	
	public AlarmRemindItem(Context context, Drawable icon, String title, String prefKey) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.icon = icon;
		this.title = title;
		this.prefKey = prefKey;
	}

	public void bindView() {
		itemView = inflater.inflate(R.layout.device_door_lock_setting_alarm_remind, null);

		ImageView leftIcon = (ImageView) itemView.findViewById(R.id.device_door_item_name_iv);
		leftIcon.setImageDrawable(icon);

		TextView titleTV = (TextView) itemView.findViewById(R.id.device_door_item_name_tv);
		titleTV.setText(title);

		ToggleButton rightSwitch = (ToggleButton) itemView.findViewById(R.id.device_door_item_switch);
		leftIcon.setVisibility(View.GONE);
		// A key that has never been stored reads as true, so the switch starts on by default.
		rightSwitch.setChecked(pref.getBoolean(prefKey, true));
		rightSwitch.setOnCheckedChangeListener(new AlarmRemindSwitchListener(this));
	}

	public View getView() {
		// Each call inflates a new view and attaches a new listener, and itemView is overwritten
		// with the latest one.
		bindView();
		return itemView;
	}

}
