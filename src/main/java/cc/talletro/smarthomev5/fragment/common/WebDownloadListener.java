/*
 * Turns a WebView download request into an ACTION_VIEW intent for the URL, started from the owning
 * fragment, so another app handles the file.
 */
package cc.talletro.smarthomev5.fragment.common;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebDownloadListener implements DownloadListener {

	final WebBrowserFragment fragment;

	WebDownloadListener(WebBrowserFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is used; user agent, disposition, MIME type and length are not read.
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		fragment.startActivity(intent);
	}

}
