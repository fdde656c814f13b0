/*
 * Saves a typed video password and redials the device, or prompts the user when the field is
 * blank.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.talletro.icam.utils.CommonUtils;

class PasswordConfirmListener implements View.OnClickListener {

    final PlayVideoActivity activity;
    final EditText inputText;

    PasswordConfirmListener(PlayVideoActivity activity, EditText inputText) {
        this.activity = activity;
        this.inputText = inputText;
    }

    @Override
    public void onClick(View v) {

        // The input is trimmed, so whitespace-only input counts as empty and keeps the dialog open
        // with a prompt.
        String password = inputText.getText().toString().trim();
        if (!TextUtils.isEmpty(password)) {
            // Stored per device under the device id followed by "_lan_video_pwd". commit writes
            // synchronously, so the value is saved before reCallVideo runs.
            activity.spLan.edit().putString(activity.device.getDevice_id() + "_lan_video_pwd", password).commit();
            activity.reCallVideo();
            activity.dialogPwdName.dismiss();
        } else {
            CommonUtils.promptEmptyInput(activity, inputText);
        }
    }
}
