/*
 * The order of calls matters: setData stores the server addresses and token before any call that
 * reaches the server. getData, getLang and getLanguage return their answer as a string directly.
 * interfaceBetweenHttpAndCloud, uploadFile, downloadFile and selectPhoto answer through the
 * webview host, read back with nextCallback as a string array. The server is stopped in finally
 * even when a call throws.
 */
package cc.talletro.smarthomev5;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import cc.talletro.ams.server.AmsServer;
import cc.talletro.smarthomev5.service.html5plus.plugins.SmarthomeFeatureImpl;
import cc.talletro.smarthomev5.service.html5plus.plugins.WebviewHost;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * The HTML5+ example (see README): does the HTML5+ runtime's part for the plug-in. It starts the
 * cloud and file server stand-in on 127.0.0.1, points the plug-in's settings at it, creates the
 * feature and calls each of its methods with a JSONArray as a page's script would, printing what
 * comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Html5PlusExample {

    @Test
    public void run() throws Exception {
        // External storage must read as mounted for the DCIM photo further down to be written and
        // found.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AmsServer server = AmsServer.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        WebviewHost webview = new WebviewHost(page);
        SmarthomeFeatureImpl feature = new SmarthomeFeatureImpl();
        String token = "token-1";
        try {
            print("setData _AMS_urlbase", feature.setData(webview, args("_AMS_urlbase", server.getAddress())));
            print("setData _FILE_ADDRESS", feature.setData(webview, args("_FILE_ADDRESS", server.getAddress())));
            // The token stored here is read back at the next call and used again as the user's key
            // below.
            print("setData token", feature.setData(webview, args("token", token)));
            print("getData token", feature.getData(webview, args("token")));
            print("getData _digest_username", feature.getData(webview, args("_digest_username")));
            print("getLang", feature.getLang(webview, args()));
            print("getLang html_user_account", feature.getLang(webview, args("html_user_account")));
            print("getLanguage", feature.getLanguage(webview, args("html_user_account", "html_user_email")));

            // The user record carries the same token, so the getUserInfo call that follows finds
            // it. The "nobody" token then shows the callback for a user that does not exist.
            String user = new org.json.JSONObject().put("token", token).put("nickname", "Alice").toString();
            feature.interfaceBetweenHttpAndCloud(webview, args("cb-set", "setUserInfo", user));
            print("interfaceBetweenHttpAndCloud setUserInfo", webview.nextCallback());
            feature.interfaceBetweenHttpAndCloud(webview, args("cb-get", "getUserInfo", "{\"token\":\"" + token + "\"}"));
            print("interfaceBetweenHttpAndCloud getUserInfo", webview.nextCallback());
            feature.interfaceBetweenHttpAndCloud(webview, args("cb-bad", "getUserInfo", "{\"token\":\"nobody\"}"));
            print("interfaceBetweenHttpAndCloud unknown user", webview.nextCallback());

            File note = new File(page.getCacheDir(), "note.txt");
            // The note is uploaded by its full path and downloaded back by its bare name.
            Files.write(note.toPath(), "A note written by the page".getBytes("UTF-8"));
            feature.uploadFile(webview, args("cb-up", note.getPath()));
            print("uploadFile " + note.getPath(), webview.nextCallback());
            feature.downloadFile(webview, args("cb-down", "note.txt"));
            String[] downloaded = webview.nextCallback();
            print("downloadFile note.txt", downloaded);
            // The download's callback carries the local path of the downloaded file in its third
            // element.
            System.out.println("  downloaded text: " + new String(Files.readAllBytes(new File(downloaded[2]).toPath()), "UTF-8"));
            // A name the server does not hold, to show the callback for a failed download.
            feature.downloadFile(webview, args("cb-missing", "missing.txt"));
            print("downloadFile missing.txt", webview.nextCallback());

            // The phone holds one photo; the user picks the first entry of the popup.
            File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "photo.png");
            // DCIM may not exist in a fresh Robolectric environment.
            photo.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(photo);
            // A 4 by 4 bitmap saved as PNG gives the phone a real image to offer.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            feature.selectPhoto(webview, args("cb-photo"));
            // selectPhoto shows a popup. Clicking the first child of its content's first child
            // plays the user picking the first entry.
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(0).performClick();
            print("selectPhoto", webview.nextCallback());

            // Whether the host activity was asked to finish shows what closeWebview did.
            feature.closeWebview(webview, args());
            print("closeWebview", "page finishing: " + page.isFinishing());
        } finally {
            server.stop();
        }
    }

    /**
     * Each value becomes one string element, in order; with no values the array is empty.
     */
    private static JSONArray args(String... values) {
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        return array;
    }

    private static void print(String call, String result) {
        System.out.println(call + " -> " + result);
    }

    /**
     * Expects a callback of at least three elements, printed as first, second and third.
     */
    private static void print(String call, String[] callback) {
        System.out.println(call + " -> callback " + callback[0] + " " + callback[1] + ": " + callback[2]);
    }
}
