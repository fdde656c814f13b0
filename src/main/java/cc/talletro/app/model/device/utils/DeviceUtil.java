package cc.talletro.app.model.device.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Resources that devices share.
 */
public final class DeviceUtil {
    /** By device category, the small icons of a light: 0 on, 1 off. No category has its own yet. */
    private static final Map<String, Map<Integer, Integer>> LIGHT_CATEGORY_DRAWABLES = new HashMap<String, Map<Integer, Integer>>();

    private DeviceUtil() {
    }

    public static Map<String, Map<Integer, Integer>> getLightCategoryDrawable() {
        return LIGHT_CATEGORY_DRAWABLES;
    }
}
