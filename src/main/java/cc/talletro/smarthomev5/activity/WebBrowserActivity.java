/*
 * Hosts WebBrowserFragment in a frame with id R.id.container, passing the launching intent's
 * extras as the fragment's arguments.
 */
package cc.talletro.smarthomev5.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.fragment.common.WebBrowserFragment;

/**
 * The screen that BrowserLauncher opens: it shows a WebBrowserFragment with the intent's extras.
 */
public class WebBrowserActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout content = new FrameLayout(this);
		content.setId(R.id.container);
		setContentView(content);
		// Skipped after recreation, when the fragment manager has already restored the fragment.
		if (savedInstanceState == null) {
			WebBrowserFragment fragment = new WebBrowserFragment();
			fragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
		}
	}
}
