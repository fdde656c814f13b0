/*
 * Bridges JavaScript in a hybrid web view to native Android features: key/value storage, localized
 * strings, file download and upload, photo selection, generic server requests and closing the
 * page. Each bridge method reads its arguments from a JSONArray, usually with a callback id first.
 * It then either returns a value wrapped for JavaScript or answers later through
 * JSUtil.execCallback with OK or ERROR. Stored values go through a three-level lookup shared by
 * all instances: an in-memory cache, a private SharedPreferences file, then built-in defaults
 * loaded once in the static initializer.
 */
package cc.talletro.smarthomev5.service.html5plus.plugins;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.JavascriptInterface;

import cc.app.res.StringIds;
import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.MainApplication;
import cc.talletro.smarthomev5.tools.FileUpload;
import cc.talletro.smarthomev5.utils.StorageUtils;
import cc.talletro.smarthomev5.utils.UserOperations;

import com.alibaba.fastjson.JSONObject;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class SmarthomeFeatureImpl extends StandardFeature {
    /**
     * String-resource class whose public int fields getLanguage looks up by name through
     * reflection.
     */
    private Class stringResourceClass = cc.talletro.app.model.device.R.string.class;

    /**
     * Built-in defaults, consulted last; filled only in the static initializer and never copied
     * into cookies, so a stored value with the same key shadows them.
     */
    private static Map params = new HashMap();
    /**
     * Synchronized because getData also runs on the worker threads started by uploadFile, not only
     * from direct bridge calls.
     */
    private static Map cookies = Collections.synchronizedMap(new HashMap());
    private static MainApplication application = MainApplication.getApplication();

    public final static String PREFERENCE_HTML5_PLUS = "preference_html5_plus";

    /**
     * 从内存和SharedPreferences中读取数据
     * cookies --> SharedPreferences --> params
     */
    public static String getData(String key) {
        // JavaScript-facing form: a key found nowhere becomes an empty string before wrapping.
        return JSUtil.wrapJsVar(getData(key, ""));
    }

    public static String getData(String key, String defaultValue) {
        String value = defaultValue;
        // Lookup order is cache, then preferences, then defaults. A key set earlier with setData
        // is answered from cookies. After a restart, the first read comes from preferences and is
        // cached. A key like _FILE_ADDRESS that was never set falls through to params.
        if (cookies.containsKey(key)) {
            value = (String) cookies.get(key);
        } else if (sharedPref.contains(key)) {
            value = sharedPref.getString(key, "");
            cookies.put(key, value);
        } else if (params.containsKey(key)) {
            value = (String) params.get(key);
        }
        return value;
    }

    public static void setData(String key, String value) {
        cookies.put(key, value);
        // Writes through to preferences so the value survives a restart; commit is synchronous and
        // its boolean result is ignored.
        sharedEditor.putString(key, value);
        sharedEditor.commit();
    }

    private static SharedPreferences sharedPref = null;
    private static SharedPreferences.Editor sharedEditor = null;

    /**
     * 初始化参数
     */
    static {
        // This block must stay below the sharedPref and sharedEditor declarations. Static
        // initializers run in textual order, so if the block came earlier, the = null initializers
        // would overwrite its assignments. The one editor created here is reused by every setData
        // call.
        sharedPref = application.getSharedPreferences(PREFERENCE_HTML5_PLUS, Context.MODE_PRIVATE);
        sharedEditor = sharedPref.edit();

        params.put("_digest_username", "YOUR_DIGEST_USERNAME");
        params.put("_digest_password", "YOUR_DIGEST_PASSWORD");
        params.put("_AMS_urlbase", "https://203.0.113.1:30003");
        params.put("_FILE_ADDRESS", "http://203.0.113.1:30004");
    }

    public static final class Constants {
        public static final String LOCAL_BASEURL = "file:///android_asset/apps/smarthome/";
        public static final String TEXT_WILL_SHOW = "text_will_show";
        public static final String USERNAME = "userName";
        public static final String ACCOUNT = "account";
        public static final String DISTRICT = "mxzh_district";
    }

    /**
     * 关闭webview
     */
    @JavascriptInterface
    public void closeWebview(final IWebview webview, JSONArray array) {
        Activity activity = webview.getActivity();
        activity.finish();
    }

    @JavascriptInterface
    public void downloadFile(final IWebview webview, JSONArray array) {
        FileDownload download = new FileDownload();
        // Index 0 is the callback id, index 1 the file name joined under the storage root.
        final String fileName = array.optString(1);
        final String callBackId = array.optString(0);
        // Stays empty when external storage is not mounted; formDownload is still called with that
        // empty path.
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = StorageUtils.getRootPath() + File.separator + fileName;

        }
        download.setDownloadCallback(new FileDownload.FileDownloadCallBack() {
            @Override
            public void doWhatOnFailed(Exception e) {
                // The exception message is the error payload; false means the callback is not kept
                // for later calls.
                JSUtil.execCallback(webview, callBackId, e.getMessage(), JSUtil.ERROR, false);
            }

            @Override
            public void doWhatOnSuccess(String message) {
                JSUtil.execCallback(webview, callBackId, message, JSUtil.OK, false);
            }
        });
        download.formDownload(path);
    }

    @JavascriptInterface
    public String getData(IWebview webview, JSONArray array) {
        // Resolves to the static getData(String), so the result is already wrapped for JavaScript.
        return getData(array.optString(0));
    }

    @JavascriptInterface
    public String setData(IWebview webview, JSONArray array) {
        // isNull keeps optString from turning a JSON null into the text "null"; a missing or null
        // value is stored as an empty string.
        setData(array.optString(0), !array.isNull(1) ? array.optString(1) : "");
        return JSUtil.wrapJsVar(true);
    }

    public String getLang(IWebview webview, JSONArray array) {
        String text = null;
        // With no argument the device language code is returned, for example "en". With one
        // argument, it names a public static int field of StringIds holding a string resource id.
        if (array.length() == 0) {
            text = application.getResources().getConfiguration().locale.getLanguage();
        } else {
            try {
                String key = array.optString(0);
                Field field = StringIds.class.getField(key);
                int id = (Integer) field.get(null);
                text = application.getResources().getString(id);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                Log.e("language", "NoSuchFieldException, should add language res:" + array.optString(0));
            }
        }
        return JSUtil.wrapJsVar(text);
    }

    @JavascriptInterface
    public String getLanguage(IWebview webview, JSONArray array) {
        org.json.JSONObject language = new org.json.JSONObject();
        // Each key that resolves to a resource becomes a property of the result; others are
        // skipped silently, so ["a","b"] with only a defined yields {"a": ...}.
        for (int i = 0; i < array.length(); i++) {
            try {
                String key = array.getString(i);
                language.put(key, application.getString(stringResourceClass.getField(key).getInt(null)));
            } catch (Exception e) {
            }
        }
        return JSUtil.wrapJsVar(language);
    }

    /**
     * @param webview
     * @param array   0回调函数名;1,接口名;2,参数
     */
    @JavascriptInterface
    public void interfaceBetweenHttpAndCloud(final IWebview webview, final JSONArray array) {
        // Runs off the calling thread; argument 2 is JSON text parsed into the request parameters.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String callBackId = array.optString(0);
                String interfaceName = array.optString(1);
                try {
                    JSONObject requestParams = JSONObject.parseObject(array.getString(2));
                    JSONObject result = UserOperations.requestInterface(interfaceName, requestParams);
                    // An empty result is reported as an error with a localized message. A parse
                    // failure, a request exception or a null result (isEmpty then throws) all land
                    // in the catch and report e.toString().
                    if (result.isEmpty()) {
                        JSUtil.execCallback(webview, callBackId, MainApplication.getApplication().getString(R.string.html_user_operation_failed), JSUtil.ERROR, false);
                    } else {
                        JSUtil.execCallback(webview, callBackId, result.toJSONString(), JSUtil.OK, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JSUtil.execCallback(webview, callBackId, e.toString(), JSUtil.ERROR, false);
                }
            }
        }).start();
    }

    @JavascriptInterface
    public void selectPhoto(final IWebview webview, JSONArray array) {
        // Only a success callback is registered; the popup is anchored to the activity's content
        // root view.
        PhotoSelector selector = new PhotoSelector(webview.getActivity());
        final String callBackId = array.optString(0);
        selector.setPhotoSelectCallback(new PhotoSelector.PhotoSelectCallback() {
            @Override
            public void doWhatAfterSelected(String message) {
                JSUtil.execCallback(webview, callBackId, message, JSUtil.OK, false);
            }
        });
        selector.iniPopupWidow(webview.getActivity().findViewById(android.R.id.content));
    }

    /**
     * 上传文件 0回调函数名,1 文件路径
     */
    @JavascriptInterface
    public void uploadFile(final IWebview webview, final JSONArray array) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String callBackId = array.optString(0);
                String filePath = array.optString(1);
                // Takes the text after the last '/'; with no slash lastIndexOf gives -1, so the
                // whole path is the name. For /sdcard/a b.jpg the name is "a b.jpg" and the query
                // becomes X-Progress-ID=a%20b.jpg.
                String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
                String urlAddress = getData("_FILE_ADDRESS", "") + "/upload?X-Progress-ID=" + Uri.encode(fileName);
                Map<String, String> fileParams = new HashMap<>();
                fileParams.put("filename", filePath);
                Map<String, String> textParams = new HashMap<>();
                // The token comes from the shared store and is empty if never set.
                textParams.put("token", getData("token", ""));
                textParams.put("fileName", fileName);
                try {
                    String result = FileUpload.formUpload(urlAddress, textParams, fileParams);
                    JSUtil.execCallback(webview, callBackId, result, JSUtil.OK, false);
                } catch (IOException e) {
                    e.printStackTrace();
                    JSUtil.execCallback(webview, callBackId, e.toString(), JSUtil.ERROR, false);
                }
            }
        }).start();
    }
}
