/*
 * When the popup this listener is attached to closes, also closes popDefinitionWindow, but only if
 * that window exists and is still showing.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.widget.PopupWindow;

class DefinitionDismissListener implements PopupWindow.OnDismissListener{

    final PlayVideoActivity activity;

    DefinitionDismissListener(PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.popDefinitionWindow != null && activity.popDefinitionWindow.isShowing()) {
            activity.popDefinitionWindow.dismiss();
        }
    }
}
