/*
 * Wraps a horizontal ProgressDialog titled for a new-version download. Callers show it, feed
 * percentages through updateProgress and must dismiss it themselves, since back cannot cancel it.
 */
package cc.talletro.smarthomev5.fragment.setting;

import android.app.Activity;
import android.app.ProgressDialog;

import cc.boleni.smarthomev5.R;

/**
 * A download's progress, 0 to 100, in a dialog that stays until it is dismissed.
 */
public class DownloadProgressDialog {
    private final ProgressDialog dialog;

    public DownloadProgressDialog(Activity activity) {
        dialog = new ProgressDialog(activity);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle(R.string.downloading_new_version);
        // A max of 100 means updateProgress takes a percentage; for example, 45 fills the bar a
        // little under half.
        dialog.setMax(100);
        dialog.setCancelable(false);
    }

    public void showDialog() {
        dialog.show();
    }

    public void updateProgress(int progress) {
        dialog.setProgress(progress);
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
