package cc.talletro.app.model.device.utils;

import android.content.Context;

import cc.boleni.smarthomev5.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Resources that devices share.
 */
public final class DeviceUtil {
    /** The light category of a switch button. */
    public static final String LIGHT_CATEGORY_BUTTON = "0";
    /** The light category of a lamp. */
    public static final String LIGHT_CATEGORY_LAMP = "1";
    /** By device category, the icons of a light: 0 small on, 1 small off, 2 big on, 3 big off. */
    private static final Map<String, Map<Integer, Integer>> LIGHT_CATEGORY_DRAWABLES = new HashMap<String, Map<Integer, Integer>>();

    static {
        LIGHT_CATEGORY_DRAWABLES.put(LIGHT_CATEGORY_BUTTON, icons(R.drawable.device_button_1_open, R.drawable.device_button_1_close));
        LIGHT_CATEGORY_DRAWABLES.put(LIGHT_CATEGORY_LAMP, icons(R.drawable.device_light_module_open, R.drawable.device_light_module_close));
    }

    private DeviceUtil() {
    }

    private static Map<Integer, Integer> icons(int open, int close) {
        Map<Integer, Integer> icons = new HashMap<Integer, Integer>();
        icons.put(0, open);
        icons.put(1, close);
        icons.put(2, R.drawable.device_light_module_open);
        icons.put(3, R.drawable.device_light_module_close);
        return icons;
    }

    public static Map<String, Map<Integer, Integer>> getLightCategoryDrawable() {
        return LIGHT_CATEGORY_DRAWABLES;
    }

    /** The URL of the help file in the assets' folder of the user's language and country, else of English. */
    public static String getFileURLByLocaleAndCountry(Context context, String fileName) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        String dir = "help/" + locale.getLanguage() + "_" + locale.getCountry();
        try {
            String[] files = context.getAssets().list(dir);
            if (files == null || !Arrays.asList(files).contains(fileName)) {
                dir = "help/en";
            }
        } catch (IOException e) {
            dir = "help/en";
        }
        return "file:///android_asset/" + dir + "/" + fileName;
    }
}
