/*
 * Shows a short toast from either a text or a string resource id.
 */
package com.talletro.icam.widget;

import android.content.Context;
import android.widget.Toast;

public class CustomToast {

	public static void show(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void show(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
