package cc.talletro.smarthomev5.fragment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

/**
 * An in-app web page: it loads the "url" argument, keeps the links it follows inside, shows the
 * bundled 404 page when a page fails to load and hands downloads to an outside app.
 */
public class WebBrowserFragment extends TalletroFragment {
	public static final String URL = "url";
	public static final String TITLE = "title";
	public static final String BACK_TEXT = "back_text";

	WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		webView = new WebView(mActivity);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebBrowserClient(this));
		webView.setDownloadListener(new WebDownloadListener(this));
		return webView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		Bundle args = getArguments();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setIconText(args.getString(BACK_TEXT));
		getSupportActionBar().setTitle(args.getString(TITLE));
		webView.loadUrl(args.getString(URL));
	}
}
