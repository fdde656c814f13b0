package com.talletro.icam.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.model.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CommonUtils {

	private static final String TAG = "iCam";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void logInfo(String msg) {
		Log.i(TAG, msg);
	}

	public static void logDebug(String msg) {
		Log.d(TAG, msg);
	}

	/** The "key=value" pairs of a scanned text, after any '?' and split by '&'. */
	public static Map<String, String> parseParams(String text) {
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : text.substring(text.indexOf('?') + 1).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
			}
		}
		return params;
	}

	/** The camera's own uid: its id without the "cmic" prefix, e.g. "cmic0400…11" gives "0400…11". */
	public static String toDeviceUid(String deviceId) {
		String id = deviceId.toLowerCase(Locale.ENGLISH);
		return id.startsWith("cmic") ? id.substring(4) : id;
	}

	/** The signature the camera checks on LAN requests: the MD5 of its lower-case id, in hex. */
	public static String getSign(String deviceId) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5")
					.digest(deviceId.toLowerCase(Locale.ENGLISH).getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			for (byte b : md5) {
				hex.append(String.format(Locale.ENGLISH, "%02x", b));
			}
			return hex.toString();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The user part of a SIP name, whether or not it carries "@domain". */
	public static String getSipUser(String name, String domain) {
		return name.endsWith("@" + domain) ? name.substring(0, name.length() - domain.length() - 1) : name;
	}

	public static void hideKeyboard(Activity activity) {
		View decorView = activity.getWindow().getDecorView();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
	}

	/** Lets go of what the screen held when it goes: the keyboard. */
	public static void releaseActivity(Activity activity) {
		hideKeyboard(activity);
	}

	/** Fills a new object of the class from the JSON fields of the same names. */
	public static Object parseJson(Class cls, String json) {
		return JSON.parseObject(json, cls, Feature.SupportNonPublicField);
	}

	public static Object parseJson(Class cls, JSONObject json) {
		return parseJson(cls, json.toString());
	}

	/** Keeps the login reply as the account's user info, for the SIP account and later starts. */
	public static void saveUserInfo(Context context, String json) {
		context.getSharedPreferences("spConfig", Context.MODE_PRIVATE).edit()
				.putString("ACCOUNT_USERINFO", json).commit();
		SipAccountManager.getInstance().setUserInfo((UserInfo) parseJson(UserInfo.class, json));
	}

	/** AES-CBC under a key made from the given text; the random IV leads the Base64 result. */
	public static String encrypt(String text, String key) {
		try {
			byte[] iv = new byte[16];
			new SecureRandom().nextBytes(iv);
			byte[] out = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(StandardCharsets.UTF_8));
			byte[] all = Arrays.copyOf(iv, iv.length + out.length);
			System.arraycopy(out, 0, all, iv.length, out.length);
			return Base64.encodeToString(all, Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The text that encrypt was given; "" for a value that was not made with this key. */
	public static String decrypt(String text, String key) {
		try {
			byte[] all = Base64.decode(text, Base64.NO_WRAP);
			if (all.length <= 16) {
				return "";
			}
			byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(all, 16))
					.doFinal(all, 16, all.length - 16);
			return new String(plain, StandardCharsets.UTF_8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			return "";
		}
	}

	private static Cipher cipher(int mode, String key, byte[] iv) throws GeneralSecurityException {
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"), new IvParameterSpec(iv));
		return cipher;
	}

	/** True when one of the values holds the text, e.g. a device id within its SIP account. */
	public static boolean contains(String text, String[] values) {
		for (String value : values) {
			if (value != null && value.contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** The phone's Wi-Fi MAC address, or "" without Wi-Fi. */
	public static String getWifiMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
	}

	/** The value of key in an item of "key=value" pairs split by ';', or "" without it. */
	public static String getParamValue(String item, String key) {
		for (String pair : item.split(";")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).trim().equals(key)) {
				return pair.substring(eq + 1).trim();
			}
		}
		return "";
	}

	/** The text of the first <tag> element of a SIP message body, or "" without one. */
	public static String getXmlValue(String xml, String tag) {
		Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1).trim() : "";
	}

	/** The detection areas (<area> elements) of a camera's answer, at most max of them. */
	public static String[] parseMonitorAreas(String xml, int max) {
		List<String> areas = new ArrayList<String>();
		Matcher m = Pattern.compile("<area>(.*?)</area>", Pattern.DOTALL).matcher(xml);
		while (m.find() && areas.size() < max) {
			areas.add(m.group(1).trim());
		}
		return areas.toArray(new String[0]);
	}

	public static void showSoftKeyboard(Context context, EditText editText) {
		editText.requestFocus();
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	/** Tells the screen that started the activity that something was changed there. */
	public static void notifyActivity(Activity activity) {
		activity.setResult(Activity.RESULT_OK);
	}

	public static int dip2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Nudges the view up and down until it goes. */
	public static void animateView(Context context, View view) {
		Animation nudge = new TranslateAnimation(0, 0, 0, dip2px(context, 10));
		nudge.setDuration(500);
		nudge.setRepeatMode(Animation.REVERSE);
		nudge.setRepeatCount(Animation.INFINITE);
		view.startAnimation(nudge);
	}

	/** Keeps the picture as the device's snapshot, the one its row shows. */
	public static void saveDevicePicture(String deviceId, Bitmap picture, Context context) {
		File dir = new File(context.getFilesDir(), "snapshot");
		dir.mkdirs();
		try (OutputStream out = new FileOutputStream(new File(dir, deviceId + ".jpg"))) {
			picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			log("snapshot of " + deviceId + " not saved: " + e);
		}
	}

	/** Tells that the field must not be empty: it takes the focus and nudges. */
	public static void promptEmptyInput(Context context, EditText input) {
		input.requestFocus();
		animateView(context, input);
	}

	/** The last snapshot saved for the device, or null. */
	public static Bitmap loadSnapshot(String deviceId, Context context) {
		File file = new File(new File(context.getFilesDir(), "snapshot"), deviceId + ".jpg");
		return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
	}
}
