/*
 * Hides the soft keyboard through InputMethodManager using the window of a given view.
 */
package cc.talletro.smarthomev5.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * The soft keyboard.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view only supplies the window token; flags 0 hides the keyboard whether it was shown
        // by the user or implicitly.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
