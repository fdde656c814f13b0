package cc.talletro.smarthomev5.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cc.boleni.smarthomev5.R;

/**
 * The pictures of scenes: dark while a scene is not chosen, bright while it is.
 */
public final class SceneManager {

    private SceneManager() {
    }

    public static Drawable getSceneIconDrawable_Black(Context context, String icon) {
        return context.getResources().getDrawable(R.drawable.scene_icon_black, null);
    }

    public static Drawable getSceneIconDrawable_Bright(Context context, String icon) {
        return context.getResources().getDrawable(R.drawable.scene_icon_bright, null);
    }
}
