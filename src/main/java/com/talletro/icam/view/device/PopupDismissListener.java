/*
 * Closes the activity's popupWindow when a popup this listener is attached to is dismissed.
 */
package com.talletro.icam.view.device;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final PlayVideoActivity activity;

    PopupDismissListener(final PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // The null and isShowing checks mean dismiss is only called on a created, open
        // popupWindow.
        if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
            activity.popupWindow.dismiss();
        }
    }
}
