/*
 * Holds a single listener, set or replaced through setOnScrollChangedListener. On each scroll
 * change it lets HorizontalScrollView do its own work first and then forwards the new and old
 * positions. The view passes itself along, so one listener can serve several of these views.
 */
package com.talletro.icam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that tells a listener each change of its scroll position.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	public interface OnScrollChangedListener {
		void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy);
	}

	/**
	 * Null until set; while it is null, scroll changes are not forwarded.
	 */
	private OnScrollChangedListener onScrollChangedListener;

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		onScrollChangedListener = listener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		// super runs first so the view's own scroll handling is done before the listener hears of
		// it.
		super.onScrollChanged(x, y, oldx, oldy);
		if (onScrollChangedListener != null) {
			onScrollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
