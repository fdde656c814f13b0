/*
 * Keeps one ProgressDialog per string key in a single shared manager and closes dialogs through a
 * main-thread Handler, either right away or after a delay. A timed show posts its own close as
 * soon as the dialog appears, and an earlier close for the same key only acts if the key still
 * maps to that dialog.
 */
package cc.talletro.smarthomev5.tools;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * The waiting dialogs, one per key, each shown until its reply dismisses it or its time runs out.
 */
public class ProgressDialogManager {
    private static final ProgressDialogManager manager = new ProgressDialogManager();
    /**
     * Key to the dialog now shown for it; entries leave the map only when their posted close runs.
     */
    private final Map<String, ProgressDialog> dialogs = new HashMap<String, ProgressDialog>();
    /**
     * Closes are posted on the main looper, so dismiss runs on the UI thread whatever thread asks
     * for it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ProgressDialogManager getDialogManager() {
        return manager;
    }

    public void showDialog(String key, Context context, String message, DialogInterface.OnCancelListener cancelListener) {
        dimissDialog(key, 0);
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setOnCancelListener(cancelListener);
        dialogs.put(key, dialog);
        dialog.show();
    }

    public void showDialog(String key, Context context, String message, DialogInterface.OnCancelListener cancelListener, int timeoutMillis) {
        showDialog(key, context, message, cancelListener);
        // Posts the timeout close; a reply that closes the key earlier makes this one find nothing
        // and do nothing.
        dimissDialog(key, timeoutMillis);
    }

    public void dimissDialog(final String key, int delayMillis) {
        final ProgressDialog dialog = dialogs.get(key);
        // An unknown key, or one already closed, posts nothing.
        if (dialog == null) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Only the dialog taken from the map at request time is closed; if a newer dialog
                // has since been stored under the key, the newer one is left alone.
                if (dialogs.get(key) == dialog) {
                    dialogs.remove(key);
                    dialog.dismiss();
                }
            }
        }, delayMillis);
    }
}
