/*
 * A ViewPager that adds only the constructor taking attributes, so layouts can inflate it.
 */
package com.talletro.icam.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The album's photo pager. */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
