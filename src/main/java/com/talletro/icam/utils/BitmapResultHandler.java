/*
 * Delivers a finished decode on the handler's thread: msg.obj, which is null when decoding failed,
 * goes to the callback with the path the handler was built with.
 */
package com.talletro.icam.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapResultHandler extends Handler {
    final BitmapDecodeTask task;
    private final BitmapCallback callback;
    private final String path;

    BitmapResultHandler(BitmapDecodeTask task, BitmapCallback callback, String path) {
        this.task = task;
        this.callback = callback;
        this.path = path;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.callback.onBitmapLoaded((Bitmap)msg.obj, this.path);
    }
}
