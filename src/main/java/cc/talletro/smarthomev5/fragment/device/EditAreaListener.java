/*
 * On click, opens the fragment's rename dialog for this row's position, unless the area's
 * isDelete() is false, in which case it shows only a toast.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.entity.DeviceAreaEntity;

import com.yuantuo.customview.ui.WLToast;

class EditAreaListener implements View.OnClickListener {
	final AreaAdapter adapter;
	final DeviceAreaEntity entity;
	final int position;

	EditAreaListener(AreaAdapter adapter, DeviceAreaEntity entity, int position) {
		this.adapter = adapter;
		this.entity = entity;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (!entity.isDelete()) {
			WLToast.showToast(adapter.mContext, adapter.fragment.getResources().getString(R.string.device_config_edit_dev_edit_default_group_fail), Toast.LENGTH_SHORT);
		} else {
			// position must be the adapter index of entity, since showRenameDialog looks the area
			// up again by that position.
			adapter.fragment.showRenameDialog(position);
		}
	}
}
