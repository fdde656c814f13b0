/*
 * Watches each touch in dispatchTouchEvent before the list handles it, and passes every event on
 * to the list. A pull is tracked only from a down made while the first row is visible. The
 * header's text moves between three string resources as the finger goes past the threshold or is
 * released. The refreshing flag stops all tracking until the owner calls onRefreshComplete.
 */
package com.talletro.icam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.talletro.icam.StringResourceIds;
import com.talletro.icam.utils.CommonUtils;

/**
 * A list whose header asks to be pulled down: pulled from the top far enough and let go, it shows
 * that it is refreshing and tells its listener, until onRefreshComplete.
 */
public class PullListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private final TextView header;
	private OnRefreshListener listener;
	private boolean refreshing;
	/**
	 * -1 means no pull is being tracked.
	 */
	private float startY = -1;

	public PullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		int pad = CommonUtils.dip2px(context, 8);
		header.setPadding(pad, pad, pad, pad);
		header.setText(StringResourceIds.down_pull_refresh);
		// Passing false makes the header unselectable, so it can't be picked as a list row.
		addHeaderView(header, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	/**
	 * Until this is called, touches are not tracked, so no further refresh can start.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		header.setText(StringResourceIds.down_pull_refresh);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (!refreshing) {
			// Worked out before the switch, from the down point already stored, so it is false on
			// the down event itself. For example, if 60 dp converts to 120 px, a finger down at y
			// 100 and now at 250 is 150 px down, so far is true.
			boolean far = startY >= 0 && ev.getY() - startY > CommonUtils.dip2px(getContext(), 60);
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				// When the list is scrolled away from its top, the gesture is not tracked at all.
				startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
				break;
			case MotionEvent.ACTION_MOVE:
				header.setText(far ? StringResourceIds.release_refresh : StringResourceIds.down_pull_refresh);
				break;
			case MotionEvent.ACTION_UP:
				// The start is cleared before the listener is called, so the next gesture begins
				// fresh.
				startY = -1;
				if (far) {
					refreshing = true;
					header.setText(StringResourceIds.refreshing);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				startY = -1;
				header.setText(StringResourceIds.down_pull_refresh);
				break;
			}
		}
		// Every event still reaches ListView, so the list scrolls and takes clicks as usual.
		return super.dispatchTouchEvent(ev);
	}
}
