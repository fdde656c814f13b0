/*
 * Shows the bundled help page on adding a camera in a web view that reports its loading progress
 * to a progress bar. It picks the Chinese page when the web view's user agent contains "zh-cn" or
 * the default locale is zh_CN, and the English page otherwise.
 */
package com.talletro.icam.view.help;

import android.os.Bundle;
import android.widget.ProgressBar;

import com.talletro.icam.ColorResources;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.view.base.BaseHelpActivity;
import com.talletro.icam.widget.PBWebView;

import java.util.Locale;

public class AddDeviceHelpActivity extends BaseHelpActivity {

	private PBWebView webView;


	private void findViews() {
		webView = (PBWebView) findViewById(ResourceIds.wv_info);
		webView.setProgerssBar((ProgressBar) findViewById(ResourceIds.pb_loading));
		webView.setBackgroundColor(getResources().getColor(ColorResources.transparent));
		// 中文环境加载中文帮助页，否则加载英文帮助页
		if (webView.getSettings().getUserAgentString().contains("zh-cn")||Locale.getDefault().toString().equalsIgnoreCase("zh_cn")) {
			webView.loadUrl("file:///android_asset/help/add_device.html");
		} else {
			webView.loadUrl("file:///android_asset/help/add_device_en.html");
		}
	}
	

	@Override
	protected void initData() {
		setContentView(LayoutIds.activity_webview);
	}

	@Override
	protected void initContent() {
		titleView.setText(StringResourceIds.add_device);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs only after super.onCreate returns, because findViewById finds these views only once
		// the content view has been set.
		findViews();
	}

}
