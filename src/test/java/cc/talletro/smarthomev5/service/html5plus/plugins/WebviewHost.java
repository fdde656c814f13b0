package cc.talletro.smarthomev5.service.html5plus.plugins;

import android.app.Activity;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.JSUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The HTML5+ runtime's part for the plug-in: the page's web view, in an activity, receiving the
 * plug-in's callbacks.
 */
public class WebviewHost implements IWebview {
    private final Activity activity;
    private final BlockingQueue<String[]> callbacks = new LinkedBlockingQueue<String[]>();

    public WebviewHost(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void onCallback(String callbackId, String message, int status, boolean keepCallback) {
        callbacks.add(new String[] {callbackId, status == JSUtil.OK ? "OK" : "ERROR", message});
    }

    /** The next callback as {callbackId, "OK" or "ERROR", message}, waiting up to 10 s for it. */
    public String[] nextCallback() throws InterruptedException {
        String[] callback = callbacks.poll(10, TimeUnit.SECONDS);
        if (callback == null) {
            throw new AssertionError("no callback came");
        }
        return callback;
    }
}
