package com.talletro.icam.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses unconditionally the dialog it is built with.
 */
class DismissDialogListener implements View.OnClickListener {
  private Dialog dialog;

  DismissDialogListener(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
