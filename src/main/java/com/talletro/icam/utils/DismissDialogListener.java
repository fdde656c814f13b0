package com.talletro.icam.utils;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses unconditionally, so the dialog must be set before any click arrives.
 */
class DismissDialogListener implements View.OnClickListener {
  private Dialog dialog;

  @Override public void onClick(View v) {
    dialog.dismiss();
  }
}
