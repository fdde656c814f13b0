package cc.talletro.smarthomev5.utils;

import android.content.Context;

/**
 * Sizes on the screen.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
