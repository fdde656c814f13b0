/*
 * Opens WebBrowserActivity the way the app does, through BrowserLauncher from a plain activity,
 * and checks the started intent before building it. Through the fragment's webView, the tests call
 * its WebViewClient and DownloadListener directly, as the WebView would. The 404 page chosen
 * depends on the default Locale, so each test sets it and @After puts back the one found when the
 * test object was made.
 */
package cc.talletro.smarthomev5.fragment.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.WebBrowserActivity;
import cc.talletro.smarthomev5.utils.BrowserLauncher;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserFragmentTest {
    /**
     * A page bundled in the assets, loaded first and also expected as the Chinese 404 page.
     */
    private static final String PAGE = "file:///android_asset/disclaimer/error_page_404_zh.html";
    /**
     * JUnit makes a new instance for each test, so this is the locale in force before that test.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private WebBrowserActivity open(String url) {
        // The caller's startActivity is only recorded by Robolectric; the next line reads the
        // recorded intent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BrowserLauncher.launch(caller, url, "Help", "Back");
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WebBrowserActivity.class, started).setup().get();
    }

    private static WebView webView(WebBrowserActivity activity) {
        return ((WebBrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container)).webView;
    }

    @Test
    public void opensABundledPageAndShowsThe404PageForAMissingOne() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        WebBrowserActivity activity = open(PAGE);
        // Opening the asset throws if it is absent, which proves the page really exists.
        activity.getAssets().open("disclaimer/error_page_404_zh.html").close();
        WebView view = webView(activity);
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
        assertEquals("Help", ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals("Back", ((TextView) activity.findViewById(R.id.action_bar_icon_text)).getText().toString());

        // A link stays in the page; a page that fails to load (the WebView reports it) gives the 404 page.
        WebViewClient client = shadowOf(view).getWebViewClient();
        // True means the browser loads the link itself, in the same WebView, as the next check
        // shows.
        assertTrue(client.shouldOverrideUrlLoading(view, "file:///android_asset/disclaimer/missing.html"));
        assertEquals("file:///android_asset/disclaimer/missing.html", shadowOf(view).getLastLoadedUrl());
        // A failed load with an English default locale gives the English 404 page.
        client.onReceivedError(view, WebViewClient.ERROR_FILE_NOT_FOUND, "not found", "file:///android_asset/disclaimer/missing.html");
        assertEquals("file:///android_asset/disclaimer/error_page_404_en.html", shadowOf(view).getLastLoadedUrl());
        activity.getAssets().open("disclaimer/error_page_404_en.html").close();

        // With the Chinese locale the same error loads the Chinese 404 page, which is PAGE.
        Locale.setDefault(Locale.CHINA);
        client.onReceivedError(view, WebViewClient.ERROR_FILE_NOT_FOUND, "not found", "file:///android_asset/disclaimer/missing.html");
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void aDownloadIsHandedToAnOutsideApp() {
        WebBrowserActivity activity = open("https://download.example/app.apk");
        // The DownloadListener is called as a WebView would, with an empty content disposition and
        // a length of 10.
        shadowOf(webView(activity)).getDownloadListener()
                .onDownloadStart("https://download.example/app.apk", "agent", "", "application/vnd.android.package-archive", 10);
        // The download is handed off as ACTION_VIEW with the same URL, for another app to handle.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://download.example/app.apk", started.getDataString());
    }
}
