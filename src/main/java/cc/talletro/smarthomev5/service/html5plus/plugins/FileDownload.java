/*
 * Each call to formDownload starts a new thread. The thread builds the URL from the stored file
 * address plus the URL-encoded file name, connects with a 10 s connect and 30 s read timeout, and
 * streams the body into localPath in 4 KB chunks. Both success and any exception are reported on
 * that worker thread, so a callback that touches views has to move to the UI thread. The callback
 * is read only when the download ends, so it must be set by then.
 */
package cc.talletro.smarthomev5.service.html5plus.plugins;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Fetches, in the background, the file of a local path's name from the file server
 * ("_FILE_ADDRESS", where uploadFile stores) into that path, and tells the callback.
 */
public class FileDownload {

	public interface FileDownloadCallBack {
		void doWhatOnFailed(Exception e);

		void doWhatOnSuccess(String message);
	}

	private FileDownloadCallBack downloadCallback;

	public void setDownloadCallback(FileDownloadCallBack downloadCallback) {
		this.downloadCallback = downloadCallback;
	}

	public void formDownload(final String localPath) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					File file = new File(localPath);
					// URLEncoder form-encodes the name, so a space becomes "+". Example: "my
					// photo.jpg" is requested as "my+photo.jpg".
					URL url = new URL(SmarthomeFeatureImpl.getData("_FILE_ADDRESS", "") + "/"
							+ URLEncoder.encode(file.getName(), "UTF-8"));
					HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					try {
						connection.setConnectTimeout(10000);
						connection.setReadTimeout(30000);
						int code = connection.getResponseCode();
						// Any status other than 200 fails the download before the local file is
						// opened for writing.
						if (code != HttpURLConnection.HTTP_OK)
							throw new java.io.IOException("download of " + file.getName() + " failed: HTTP " + code);
						// Creates the folders of localPath that do not exist yet.
						file.getParentFile().mkdirs();
						InputStream in = connection.getInputStream();
						OutputStream out = new FileOutputStream(file);
						byte[] buffer = new byte[4096];
						for (int n; (n = in.read(buffer)) != -1;)
							out.write(buffer, 0, n);
						out.close();
						in.close();
					} finally {
						// The connection is disconnected on both success and failure.
						connection.disconnect();
					}
					downloadCallback.doWhatOnSuccess(localPath);
				} catch (Exception e) {
					downloadCallback.doWhatOnFailed(e);
				}
			}
		}).start();
	}
}
