/*
 * Puts the definition button's right-hand image back to its up state when the definition popup
 * closes.
 */
package com.talletro.icam.view.device;

import android.widget.PopupWindow;

import com.talletro.icam.DrawableResources;

class DefinitionPopupDismissListener implements PopupWindow.OnDismissListener {
    final PlayVideoActivity activity;

    DefinitionPopupDismissListener(final PlayVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // WithIntrinsicBounds sizes the drawable itself, and passing null for the other three
        // slots clears any left, top or bottom drawable.
        activity.definitionButton.setCompoundDrawablesWithIntrinsicBounds(null, null, activity
                .getResources().getDrawable(
                        DrawableResources.definition_up), null);
    }
}
