/*
 * Reads the download address once when startDownload is called, then fetches the package on a
 * TaskExecutor thread into a file in the external cache directory. Progress and errors go to the
 * listener through a main-thread Handler. startInstall opens that same file, so it belongs after
 * the listener has been told 100.
 */
package cc.talletro.smarthomev5.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cc.talletro.ihome.wan.util.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the camera app's package from the address in the setting P_KEY_CAMERA_APK_URL (the
 * camera app's download address when unset), reporting the percentage done on the main thread,
 * and then hands it to the package installer.
 */
public class UpdateCameraAPKManger {
    /**
     * Preference key holding a replacement download address.
     */
    public static final String P_KEY_CAMERA_APK_URL = "P_KEY_CAMERA_APK_URL";

    public interface NewVersionDownloadListener {
        void processError(Exception e);

        void processing(int progress);
    }

    private final Context context;
    /**
     * All listener calls are posted through this, so they run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final File apkFile;
    /**
     * Must be set before startDownload; both progress and error are delivered to it unchecked.
     */
    private NewVersionDownloadListener listener;

    public UpdateCameraAPKManger(Context context) {
        this.context = context;
        // The same file is overwritten by every download.
        this.apkFile = new File(context.getExternalCacheDir(), "icam.apk");
    }

    public void setNewVersionDownloadListener(NewVersionDownloadListener listener) {
        this.listener = listener;
    }

    public void startDownload() {
        final String url = Preference.getPreferences().getString(P_KEY_CAMERA_APK_URL,
                WLCameraOperationManager.WL_DOWNLOAD_ADDRESS);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url);
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.processError(e);
                        }
                    });
                }
            }
        });
    }

    private void download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 ends the download before a file is opened.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            // -1 when the server sends no length; total > 0 then fails and every step reports 0.
            long total = connection.getContentLength();
            long done = 0;
            int reported = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apkFile);
            try {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1;) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: total 200000 and done 50000 gives 50000 * 100 / 200000 = 25.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Reports only when the percentage changes, and holds back 100 so that it is
                    // sent only after the file is closed.
                    if (percent != reported && percent < 100) {
                        reported = percent;
                        report(percent);
                    }
                }
            } finally {
                // Closing the output first flushes the file before the final report.
                out.close();
                in.close();
            }
            // Reached only after a full read without an exception, so 100 means the file is
            // complete.
            report(100);
        } finally {
            connection.disconnect();
        }
    }

    private void report(final int progress) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.processing(progress);
            }
        });
    }

    /** Opens the downloaded package in the installer. */
    public void startInstall() {
        // Hands the cached package to the system installer as a package-archive view intent.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
