package cc.talletro.smarthomev5.fragment.house;

import android.view.View;
import android.widget.TextView;

import cc.talletro.ihome.wan.entity.AutoActionInfo;

import com.yuantuo.customview.ui.WLDialog;

/**
 * Only the positive button changes anything; the negative button leaves actionInfo and both labels
 * as they were.
 */
class AutoTaskLinkAdapter$5 implements WLDialog.MessageListener {
    final AutoTaskLinkAdapter adapter;
    final AutoActionInfo actionInfo;
    final TextView minutesView;
    final TextView secondsView;

    AutoTaskLinkAdapter$5(AutoTaskLinkAdapter taskLinkAdapter, AutoActionInfo autoActionInfo, TextView textView, TextView textView2) {
    	adapter = taskLinkAdapter;
    	actionInfo = autoActionInfo;
    	minutesView = textView;
    	secondsView = textView2;
    }

    @Override
    public void onClickPositive(View v) {
        int minute = this.adapter.delayView.selectedMin();
        int second = this.adapter.delayView.selectedSecond();
        // the delay is stored in seconds
        actionInfo.setDelay((minute * 60 + second) + "");
        // The labels show the raw picker values. For example, 2 minutes and 5 seconds is stored as
        // "125" and shown as "2m" and "5s".
        minutesView.setText(minute + "m");
        secondsView.setText(second + "s");
    }

    @Override
    public void onClickNegative(View v) {
    }
}
