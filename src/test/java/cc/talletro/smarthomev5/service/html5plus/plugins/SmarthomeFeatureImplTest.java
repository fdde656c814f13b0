/*
 * Tests SmarthomeFeatureImpl's page-facing calls, each given a JSONArray of arguments and a
 * WebviewHost that queues callbacks. Setup marks external storage mounted, starts an AmsServer and
 * points both _AMS_urlbase and _FILE_ADDRESS at its address through setData, so uploads, downloads
 * and interface calls reach it. Answers come back either as the returned JSON text or, for the
 * file and interface calls, as {callbackId, OK or ERROR, message} read with nextCallback. The
 * server is stopped after each test.
 */
package cc.talletro.smarthomev5.service.html5plus.plugins;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Environment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import cc.app.res.StringIds;
import cc.talletro.ams.server.AmsServer;
import cc.talletro.smarthomev5.utils.StorageUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SmarthomeFeatureImplTest {
    /**
     * The instance is new per test, but the cookies map read below is static, so memory values
     * outlive it.
     */
    private final SmarthomeFeatureImpl feature = new SmarthomeFeatureImpl();
    private WebviewHost webview;
    private AmsServer server;

    @Before
    public void setUp() throws Exception {
        // The download test writes under StorageUtils.getRootPath(), so storage is marked mounted
        // first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        webview = new WebviewHost(Robolectric.buildActivity(Activity.class).setup().get());
        server = AmsServer.start();
        // setData takes a key then a value; the page later reads these addresses through the same
        // key store.
        feature.setData(webview, new JSONArray().put("_AMS_urlbase").put(server.getAddress()));
        feature.setData(webview, new JSONArray().put("_FILE_ADDRESS").put(server.getAddress()));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String getData(String key) {
        // Values come back as JSON text: strings are quoted, and an unknown key gives the quoted
        // empty string.
        return feature.getData(webview, new JSONArray().put(key));
    }

    @Test
    public void dataComesFromMemoryThenThePreferencesThenTheDefaults() throws Exception {
        // With nothing set, _digest_username gives its default; an unknown key has no default and
        // gives an empty string.
        assertEquals("\"YOUR_DIGEST_USERNAME\"", getData("_digest_username"));
        assertEquals("\"\"", getData("no_such_key"));
        assertEquals("true", feature.setData(webview, new JSONArray().put("_digest_username").put("alice")));
        assertEquals("\"alice\"", getData("_digest_username"));

        // After a restart memory is empty: the stored value still wins over the default.
        Field cookies = SmarthomeFeatureImpl.class.getDeclaredField("cookies");
        // The static map is cleared by reflection, so the value still read afterwards must come
        // from what setData stored in the preferences.
        cookies.setAccessible(true);
        ((Map<?, ?>) cookies.get(null)).clear();
        assertEquals("\"alice\"", getData("_digest_username"));

        // setData with a key and no value clears it, after which the empty string comes back
        // rather than the default.
        feature.setData(webview, new JSONArray().put("_digest_username"));
        assertEquals("\"\"", getData("_digest_username"));
    }

    @Test
    public void languageComesFromTheLocaleOrTheNamedStrings() throws Exception {
        // With no argument getLang gives the locale's language code; with a name it gives that
        // string, or unquoted null for an unknown name.
        assertEquals("\"en\"", feature.getLang(webview, new JSONArray()));
        assertEquals("\"Account\"", feature.getLang(webview, new JSONArray().put("html_user_account")));
        assertEquals("\"Notice\"", feature.getLang(webview, new JSONArray().put("device_prompt")));
        assertEquals("\"Sign out\"", feature.getLang(webview, new JSONArray().put("html_user_logout")));
        assertEquals("null", feature.getLang(webview, new JSONArray().put("no_such_string")));
        assertEquals("\"I see\"", feature.getLang(webview, new JSONArray().put("HTML_forgetwgpassword_iknow")));

        JSONObject map = new JSONObject(feature.getLanguage(webview,
                new JSONArray().put("html_user_account").put("html_user_email").put("html_user_sex").put("no_such_string")));
        // getLanguage maps only the names it finds, so four names with one unknown give three
        // entries.
        assertEquals(3, map.length());
        assertEquals("Sex", map.getString("html_user_sex"));
        assertEquals("Account", map.getString("html_user_account"));
        assertEquals("Email", map.getString("html_user_email"));

        assertEquals(4, new JSONObject(feature.getLanguage(webview, new JSONArray().put("HTML_forgetwgpassword_iknow")
                .put("HTML_forgetwgpassword_sentance1").put("HTML_forgetwgpassword_sentance4").put("HTML_forgetwgpassword_sentance7"))).length());

        // Each StringIds id is its own string or none (each page string is one), as getLang reads the id from there.
        Resources res = webview.getActivity().getResources();
        // For each public StringIds field, its id must resolve to a resource entry of the same
        // name or to none, and the app's own string of that name must be that very id or be
        // absent, absence being allowed only for names not starting with html_.
        for (Field id : StringIds.class.getFields()) {
            String name = id.getName();
            try {
                name = res.getResourceEntryName(id.getInt(null));
            } catch (Resources.NotFoundException none) {
            }
            assertEquals(id.getName(), name);
            int own = res.getIdentifier(id.getName(), "string", "cc.boleni.smarthomev5");
            assertTrue(id.getName(), own == 0 && !id.getName().toLowerCase().startsWith("html_") || own == id.getInt(null));
        }
    }

    @Test
    public void uploadedFileDownloadsBackAndFailuresComeAsErrors() throws Exception {
        File note = new File(webview.getActivity().getCacheDir(), "note.txt");
        Files.write(note.toPath(), "hello from the page".getBytes(StandardCharsets.UTF_8));
        feature.uploadFile(webview, new JSONArray().put("up").put(note.getPath()));
        String[] uploaded = webview.nextCallback();
        assertArrayEquals(new String[] {"up", "OK"}, new String[] {uploaded[0], uploaded[1]});
        // The text is 19 bytes in UTF-8, and the OK callback's JSON reports that size.
        assertEquals(19, new JSONObject(uploaded[2]).getInt("size"));

        // Downloading by name writes into StorageUtils' root and returns the local path as the
        // callback message.
        feature.downloadFile(webview, new JSONArray().put("down").put("note.txt"));
        File local = new File(StorageUtils.getRootPath(), "note.txt");
        assertArrayEquals(new String[] {"down", "OK", local.getPath()}, webview.nextCallback());
        assertEquals("hello from the page", new String(Files.readAllBytes(local.toPath()), StandardCharsets.UTF_8));

        // A name the server lacks comes back as ERROR with a message containing 404; uploading a
        // file that does not exist also fails through the callback.
        feature.downloadFile(webview, new JSONArray().put("missing").put("other.txt"));
        String[] missing = webview.nextCallback();
        assertEquals("ERROR", missing[1]);
        assertTrue(missing[2], missing[2].contains("404"));
        feature.uploadFile(webview, new JSONArray().put("gone").put(new File(note.getParent(), "gone.txt").getPath()));
        assertEquals("ERROR", webview.nextCallback()[1]);
    }

    @Test
    public void interfaceAnswerOrFailureComesThroughTheCallback() throws Exception {
        // Arguments are callback id, method name and a JSON body; the answer's JSON arrives as the
        // callback message.
        feature.interfaceBetweenHttpAndCloud(webview,
                new JSONArray().put("set").put("setUserInfo").put("{\"token\":\"t1\",\"nickname\":\"Alice\"}"));
        String[] set = webview.nextCallback();
        assertEquals("Alice", new JSONObject(set[2]).getString("nickname"));
        feature.interfaceBetweenHttpAndCloud(webview, new JSONArray().put("get").put("getUserInfo").put("{\"token\":\"t1\"}"));
        assertEquals("Alice", new JSONObject(webview.nextCallback()[2]).getString("nickname"));

        feature.interfaceBetweenHttpAndCloud(webview, new JSONArray().put("bad").put("getUserInfo").put("{\"token\":\"t2\"}"));
        // An unknown token t2 gives an ERROR with a fixed message; pointing _AMS_urlbase at port 1
        // on localhost makes the call fail to connect, again reported as ERROR.
        assertArrayEquals(new String[] {"bad", "ERROR", "Operation failed, please try again"}, webview.nextCallback());
        feature.setData(webview, new JSONArray().put("_AMS_urlbase").put("http://127.0.0.1:1"));
        feature.interfaceBetweenHttpAndCloud(webview, new JSONArray().put("down").put("getUserInfo").put("{\"token\":\"t1\"}"));
        assertEquals("ERROR", webview.nextCallback()[1]);
    }
}
