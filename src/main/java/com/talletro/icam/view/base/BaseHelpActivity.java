/*
 * Base for help screens with a title bar: onCreate runs the subclass's initData, binds the back
 * button and title view, then runs initContent. Leaving by the title bar button or the system back
 * key both finish with the same slide animation pair.
 */
package com.talletro.icam.view.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talletro.icam.AnimResources;
import com.talletro.icam.ResourceIds;

public abstract class BaseHelpActivity extends Activity {

	private Button backButton;

	protected TextView titleView;

	private void findViews() {
		backButton = (Button) findViewById(ResourceIds.titlebar_back);
		titleView = (TextView) findViewById(ResourceIds.titlebar_title);
	}

	private void setListeners() {
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();
				if (id == ResourceIds.titlebar_back) {
					finish();
					overridePendingTransition(AnimResources.push_left_in,
							AnimResources.push_right_out);
				}
			}
		});
	}
	
	protected abstract void initData();

	protected abstract void initContent();

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(AnimResources.push_left_in,
				AnimResources.push_right_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout holding titlebar_back must be in place when findViews runs, or backButton is
		// null and setListeners throws; initContent comes last so titleView is usable there.
		initData();
		findViews();
		setListeners();
		initContent();
	}

}
