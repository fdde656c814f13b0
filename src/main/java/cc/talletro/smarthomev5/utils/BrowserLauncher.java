package cc.talletro.smarthomev5.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.talletro.smarthomev5.activity.WebBrowserActivity;
import cc.talletro.smarthomev5.fragment.common.WebBrowserFragment;

/**
 * Opens a page (a bundled file:///android_asset/ page or a web address) in the app's own web page
 * screen, titled and with the given text beside its back icon.
 */
public class BrowserLauncher {

	public static void launch(Activity activity, String url, String title, String backText) {
		openUrl(activity, url, title, backText);
	}

	public static void openUrl(Context context, String url, String title, String backText) {
		Intent intent = new Intent(context, WebBrowserActivity.class);
		intent.putExtra(WebBrowserFragment.URL, url);
		intent.putExtra(WebBrowserFragment.TITLE, title);
		intent.putExtra(WebBrowserFragment.BACK_TEXT, backText);
		context.startActivity(intent);
	}
}
