package cc.talletro.smarthomev5.fragment.house;

import android.view.View;

class AutoTaskLinkAdapter$4 implements View.OnClickListener {
    final AutoTaskLinkAdapter adapter;
    final int position;

    AutoTaskLinkAdapter$4(AutoTaskLinkAdapter taskLinkAdapter, int i) {
    	adapter = taskLinkAdapter;
    	position = i;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the listener is made, so the list must be rebound after every
        // removal.
        this.adapter.getData().remove(position);
        this.adapter.notifyDataSetChanged();
    }
}
