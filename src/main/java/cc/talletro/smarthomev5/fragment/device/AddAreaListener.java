/*
 * Handles the add-area dialog's buttons. On confirm it reads the typed name and, if it is
 * non-empty, sends a set-room message to the current gateway; an empty name only shows a hint
 * toast. Cancel does nothing.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.util.StringUtil;
import cc.talletro.smarthomev5.tools.SendMessage;

import com.yuantuo.customview.ui.WLDialog;
import com.yuantuo.customview.ui.WLToast;

class AddAreaListener implements WLDialog.MessageListener{
	final AreaEditFragment fragment;

	AddAreaListener(AreaEditFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClickNegative(View v) {

	}

	@Override
	public void onClickPositive(View view) {
		// The name field is looked up again by id through the view passed to the callback, because
		// the dialog builder does not hand it over.
		EditText nameEditText = (EditText) view.findViewById(R.id.fragement_device_area_add_dialog_edit_text);
		String name = nameEditText.getText().toString();
		if (StringUtil.isNullOrEmpty(name)) {
			WLToast.showToast(fragment.mActivity,
					fragment.getResources().getString(R.string.device_area_not_null_hint), Toast.LENGTH_SHORT);
		} else {
			// Unlike the rename path, which sends "2" with the area's room ID, this sends "1" with
			// no room ID.
			SendMessage.sendSetRoomMsg(fragment.mActivity, fragment.mAccountManger.mCurrentInfo.getGwID(), "1", null,
					name, "");
		}
	}

}
