/*
 * Removes the action at the position captured when its row was bound, then redraws the list so the
 * remaining rows get new positions.
 */
package cc.talletro.smarthomev5.fragment.house;

import cc.talletro.app.model.device.interfaces.DeviceShortCutSelectDataItem;

class TaskDeleteListener implements DeviceShortCutSelectDataItem.ShortCutSelectDataDeleteListener {
    final AutoTaskLinkAdapter adapter;
    final int position;

    TaskDeleteListener(AutoTaskLinkAdapter linkAdapter, int position) {
        adapter = linkAdapter;
        this.position = position;
    }

    @Override
    public void onDelete() {
        adapter.getData().remove(position);
        adapter.notifyDataSetChanged();
    }
}
