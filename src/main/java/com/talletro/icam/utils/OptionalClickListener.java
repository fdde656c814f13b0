/*
 * Forwards each click to the wrapped listener when one is set; otherwise does nothing.
 */
package com.talletro.icam.utils;

import android.view.View;

class OptionalClickListener implements View.OnClickListener {
  private View.OnClickListener listener;

  @Override public void onClick(View v) {
    if(listener != null) listener.onClick(v);
  }
}
