/*
 * Closes the password dialog on click without saving the input or calling again.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.view.View;

class PasswordCancelListener implements View.OnClickListener {

    final PlayVideoActivity activity;

    PasswordCancelListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialogPwdName.dismiss();
    }
}
