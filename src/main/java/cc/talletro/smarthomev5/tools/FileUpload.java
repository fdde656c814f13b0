/*
 * Builds the multipart body by hand on an HttpURLConnection, writing all text parts, then all file
 * parts, then the closing boundary. The response code is checked before the body is read, and the
 * connection is released in every case.
 */
package cc.talletro.smarthomev5.tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Posts a multipart form: each text field, then each file (field name -> local path).
 */
public class FileUpload {

	/** The server's answer; an error status or an unreadable file throws. */
	public static String formUpload(String urlAddress, Map<String, String> textParams, Map<String, String> fileParams)
			throws IOException {
		// A random boundary keeps the separator from turning up inside field values or file bytes.
		String boundary = "----" + UUID.randomUUID().toString();
		HttpURLConnection connection = (HttpURLConnection) new URL(urlAddress).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(30000);
			// Enables the request body; writing to it makes the request a POST.
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			OutputStream out = connection.getOutputStream();
			for (Map.Entry<String, String> text : textParams.entrySet()) {
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + text.getKey() + "\"\r\n\r\n"
						+ text.getValue() + "\r\n").getBytes("UTF-8"));
			}
			for (Map.Entry<String, String> file : fileParams.entrySet()) {
				File local = new File(file.getValue());
				// The part's filename is only the local file's last path element, not the full
				// path given in fileParams.
				out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.getKey() + "\"; filename=\""
						+ local.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				// copy closes the file stream once it is read; a missing file throws
				// FileNotFoundException, an IOException, before any request is sent.
				copy(new FileInputStream(local), out);
				out.write("\r\n".getBytes("UTF-8"));
			}
			// The trailing "--" marks the end of the multipart body; the server would otherwise
			// wait for more parts.
			out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
			out.close();
			// Sends the request and blocks until the status line arrives, within the 30 second
			// read timeout.
			int code = connection.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK)
				throw new IOException("upload failed: HTTP " + code);
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			copy(connection.getInputStream(), answer);
			return answer.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Copies in 4 KB chunks until end of stream and then closes only the input; the output stays
	 * open for the caller.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;)
			out.write(buffer, 0, n);
		in.close();
	}
}
