/*
 * Toggles a row's delete button between visible and invisible on each click, but only for areas
 * whose isDelete() is true. For other areas it shows a failure toast and leaves the button alone.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.entity.DeviceAreaEntity;

import com.yuantuo.customview.ui.WLToast;

class DeleteToggleListener implements View.OnClickListener {
	final AreaAdapter adapter;
	final DeviceAreaEntity entity;
	final Button button;

	DeleteToggleListener(AreaAdapter adapter, DeviceAreaEntity entity, Button button) {
		this.adapter = adapter;
		this.entity = entity;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		// When isDelete() is false the button's visibility is never changed, so it can't be
		// revealed for that area.
		if (!entity.isDelete()) {
			WLToast.showToast(adapter.mContext, adapter.fragment.getResources().getString(R.string.device_config_edit_dev_delete_default_group_fail), Toast.LENGTH_SHORT);
		} else if (button.getVisibility() == View.VISIBLE) {
			// INVISIBLE rather than GONE keeps the button's space in the row layout.
			button.setVisibility(View.INVISIBLE);
		} else {
			button.setVisibility(View.VISIBLE);
		}
	}
}
