/*
 * Handles the rename dialog's buttons. Confirm reads the field that showRenameDialog prefilled; an
 * empty name only shows a toast. Otherwise the area at the stored position is renamed in place and
 * a set-room message with action "2" and its room ID goes to the current gateway. Cancel does
 * nothing.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.entity.DeviceAreaEntity;
import cc.talletro.smarthomev5.tools.SendMessage;

import com.yuantuo.customview.ui.WLDialog;
import com.yuantuo.customview.ui.WLToast;

class RenameAreaListener implements WLDialog.MessageListener{
	final AreaEditFragment fragment;
	final EditText nameInput;
	final int position;

	RenameAreaListener(AreaEditFragment fragment, EditText nameEditText, int position) {
		this.fragment = fragment;
		this.nameInput = nameEditText;
		this.position = position;
	}

	@Override
	public void onClickNegative(View v) {

	}

	@Override
	public void onClickPositive(View view) {
		String name = nameInput.getText().toString();
		if (StringUtil.isNullOrEmpty(name)) {
			WLToast.showToast(fragment.mActivity,
					fragment.getResources().getString(R.string.device_area_not_null_hint), Toast.LENGTH_SHORT);
		} else {
			DeviceAreaEntity areaEntity=fragment.areaAdapter.getItem(position);
			// The adapter's entity is renamed before the message is sent, so the local name
			// changes whatever the gateway's reply.
			areaEntity.setName(name);
			// The room ID tells the gateway which existing area to rename; the add path sends
			// none.
			SendMessage.sendSetRoomMsg(fragment.mActivity, fragment.mAccountManger.mCurrentInfo.getGwID(), "2",
					areaEntity.getRoomID(), name,"");
		}
	}

}
