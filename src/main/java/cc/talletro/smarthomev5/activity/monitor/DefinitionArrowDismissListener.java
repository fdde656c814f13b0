/*
 * When the popup closes, puts the definition_up drawable back as the right-hand compound drawable
 * of tv_control_definition, with no left, top or bottom drawable.
 */
package cc.talletro.smarthomev5.activity.monitor;

import android.widget.PopupWindow;

import cc.boleni.smarthomev5.R;

class DefinitionArrowDismissListener implements PopupWindow.OnDismissListener {

    final PlayVideoActivity activity;

    DefinitionArrowDismissListener(PlayVideoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDismiss() {
        activity.tv_control_definition.setCompoundDrawablesWithIntrinsicBounds(null, null,
                activity.getResources().getDrawable(R.drawable.definition_up), null);
    }
}
