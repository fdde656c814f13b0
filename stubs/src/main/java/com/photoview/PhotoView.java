/*
 * Stand-in for the PhotoView library's zoomable image view (outside code that no registry serves):
 * a plain ImageView that fits its picture into the view; pinch zoom is not rebuilt.
 */
package com.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
