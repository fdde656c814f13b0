/*
 * Checks that CommonPBActivity takes its title and page from the intent's title and url extras. It
 * also checks that the back key first steps through the WebView's history and closes the screen
 * only once no history is left.
 */
package com.talletro.icam.view.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.talletro.icam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The camera module's help page by address (the bundled add-camera help: AddDeviceActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    @Test
    public void aPageByAddressGoesBackThroughItsHistoryBeforeClosing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonPBActivity.class)
                .putExtra("title", "Guide").putExtra("url", "file:///android_asset/help/add_device_en.html");
        // setup() runs the whole start sequence, so the page is already loaded when the view is
        // read.
        CommonPBActivity help = Robolectric.buildActivity(CommonPBActivity.class, intent).setup().get();
        WebView page = (WebView) help.findViewById(R.id.wv_info);
        assertEquals("file:///android_asset/help/add_device_en.html", shadowOf(page).getLastLoadedUrl());
        assertEquals("Guide", ((TextView) help.findViewById(R.id.titlebar_title)).getText().toString());
        // setCanGoBack sets what the shadow WebView reports from canGoBack, so this back press
        // should step back once in the page.
        shadowOf(page).setCanGoBack(true);
        help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        shadowOf(page).setCanGoBack(false);
        // With no history left, back goes to the activity's own handling. The key up carries
        // FLAG_TRACKING, as after a real tracked press, which the default back handling on key up
        // looks for before finishing.
        help.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        help.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent.changeFlags(
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK), KeyEvent.FLAG_TRACKING));
        // The goBack count stays at 1, so the closing press did not also step back.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertTrue(help.isFinishing());
    }
}
