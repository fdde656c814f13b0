/*
 * Click listener that dismisses its dialog only when one is set and currently showing, so a second
 * click does nothing.
 */
package com.talletro.icam.utils;

import android.app.Dialog;
import android.view.View;

class  DismissIfShowingListener implements View.OnClickListener {
  private Dialog dialog;

  @Override public void onClick(View v) {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
