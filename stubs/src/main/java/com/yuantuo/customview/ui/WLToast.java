/*
 * Stand-in for the yuantuo custom-view library's toast (not served by any registry): plain
 * Android toasts, the custom one inflated from the caller's layout.
 */
package com.yuantuo.customview.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public final class WLToast {

    public interface CustomToastInitListener {
        void init(View toastView);
    }

    private WLToast() {
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showCustomToast(Context context, int layoutId, CustomToastInitListener listener, int duration, int gravity) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        listener.init(view);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
