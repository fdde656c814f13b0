package com.talletro.icam.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView that shows its page's loading progress on a ProgressBar handed in by the screen,
 * hiding the bar once the page has loaded.
 */
public class PBWebView extends WebView {

    public PBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgerssBar(final ProgressBar progressBar) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
