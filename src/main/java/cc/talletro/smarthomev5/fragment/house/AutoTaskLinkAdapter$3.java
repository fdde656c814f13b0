package cc.talletro.smarthomev5.fragment.house;

import android.view.View;
import android.widget.TextView;

import cc.talletro.ihome.wan.entity.AutoActionInfo;

class AutoTaskLinkAdapter$3 implements View.OnClickListener {
    final AutoTaskLinkAdapter adapter;
    final AutoActionInfo actionInfo;
    final TextView minutesView;
    final TextView secondsView;

    AutoTaskLinkAdapter$3(AutoTaskLinkAdapter taskLinkAdapter, AutoActionInfo autoActionInfo, TextView textView, TextView textView2) {
    	adapter = taskLinkAdapter;
    	actionInfo = autoActionInfo;
    	minutesView = textView;
    	secondsView = textView2;
    }

    @Override
    public void onClick(View v) {
        // Both text views are passed along so the dialog can write the chosen minutes and seconds
        // back into this row.
        this.adapter.showDelayDialog(actionInfo, minutesView, secondsView);
    }
}
