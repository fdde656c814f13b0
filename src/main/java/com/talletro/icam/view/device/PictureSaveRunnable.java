/*
 * Saves one captured bitmap for the current device off the main thread, when PictureHandler runs
 * it on a new Thread.
 */
package com.talletro.icam.view.device;

import android.graphics.Bitmap;

import com.talletro.icam.utils.CommonUtils;

class PictureSaveRunnable implements Runnable {
    final PictureHandler handler;
    private final Bitmap bitmap;

    PictureSaveRunnable(final PictureHandler handler, final Bitmap picBitmap) {
        this.handler = handler;
        bitmap = picBitmap;
    }

    @Override
    public void run() {
        // The device id and activity are read through the handler when run executes, not when the
        // runnable is built.
        CommonUtils.saveDevicePicture(handler.activity.device
                .getDevice_id(), bitmap, handler.activity);
    }
}
