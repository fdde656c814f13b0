package com.talletro.icam.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;
import android.util.Log;
import android.view.View;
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
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class CommonUtils {

	private static final String TAG = "iCam";

	public static void log(String msg) {
		Log.i(TAG, msg);
	}

	public static void logDebug(String msg) {
		Log.d(TAG, msg);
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
	public static String getContextInfo(Context context) {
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
