/*
 * Opens the fragment's add dialog when the view it is set on is clicked.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.view.View;

class AddButtonListener implements View.OnClickListener {
    final AreaEditFragment fragment;

    AddButtonListener(AreaEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAddDialog();
    }
}
