/*
 * Opens the web page named by the intent's "url" extra under the "title" extra, with JavaScript on
 * and loading progress shown on a progress bar. The back key steps back through the page history
 * before leaving, and the web view is destroyed with the activity.
 */
package com.talletro.icam.view.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ProgressBar;

import com.talletro.icam.ColorResources;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.view.base.BaseHelpActivity;
import com.talletro.icam.widget.PBWebView;

public class CommonPBActivity extends BaseHelpActivity {

	String title = "";
	String url = "";

	private PBWebView webView;

	private void findViews() {
		webView = (PBWebView) findViewById(ResourceIds.wv_info);
		webView.setProgerssBar((ProgressBar) findViewById(ResourceIds.pb_loading));
		webView.setBackgroundColor(getResources().getColor(ColorResources.transparent));

		webView.getSettings().setJavaScriptEnabled(true);
		// 加载链接
		if (url != null && !TextUtils.isEmpty(url)) {
			webView.loadUrl(url);
		}
		// This white background replaces the transparent one set a few lines above.
		webView.setBackgroundColor(getResources().getColor(ColorResources.white));

	}

	@Override
	protected void initData() {
		setContentView(LayoutIds.activity_webview);
	}

	@Override
	protected void initContent() {
		if (title != null && !TextUtils.isEmpty(title))
			titleView.setText(title);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both extras are read before super.onCreate, so they are already set while it runs.
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		super.onCreate(savedInstanceState);
		findViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// Child views are detached before the web view itself is destroyed.
			webView.removeAllViews();
			webView.destroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;
		// With no page history left, the default handling takes the key and leaves the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}
};
