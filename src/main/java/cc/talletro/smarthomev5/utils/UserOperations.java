package cc.talletro.smarthomev5.utils;

import cc.talletro.smarthomev5.service.html5plus.plugins.SmarthomeFeatureImpl;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls to the cloud's user interfaces at the address "_AMS_urlbase": the parameters are posted as
 * JSON to <address>/<interface name> and the answer's JSON comes back.
 */
public class UserOperations {

	/** The cloud's answer, or an empty object when it refuses the call. */
	public static JSONObject requestInterface(String interfaceName, JSONObject params) throws IOException {
		URL url = new URL(SmarthomeFeatureImpl.getData("_AMS_urlbase", "") + "/" + interfaceName);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
			OutputStream out = connection.getOutputStream();
			out.write(params.toJSONString().getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return new JSONObject();
			JSONObject result = JSONObject.parseObject(readAll(connection.getInputStream()));
			return result == null ? new JSONObject() : result;
		} finally {
			connection.disconnect();
		}
	}

	static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;)
			bytes.write(buffer, 0, n);
		in.close();
		return bytes.toString("UTF-8");
	}
}
