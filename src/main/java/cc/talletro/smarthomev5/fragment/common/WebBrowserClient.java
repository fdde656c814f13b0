/*
 * Keeps every link inside the WebView and, when a load fails, swaps in a bundled error page in
 * Chinese or English depending on the locale.
 */
package cc.talletro.smarthomev5.fragment.common;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cc.talletro.smarthomev5.utils.LocaleUtils;

class WebBrowserClient extends WebViewClient {

	final WebBrowserFragment fragment;

	WebBrowserClient(WebBrowserFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Every load error gets the same local asset page, whatever its code or URL; any locale that
	 * is not Chinese gets the English page.
	 */
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		if (LocaleUtils.isChinese())
			view.loadUrl("file:///android_asset/disclaimer/error_page_404_zh.html");
		else
			view.loadUrl("file:///android_asset/disclaimer/error_page_404_en.html");
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL here and returning true keeps navigation in this WebView instead of
		// handing the link to another app.
		view.loadUrl(url);
		return true;
	}
}
