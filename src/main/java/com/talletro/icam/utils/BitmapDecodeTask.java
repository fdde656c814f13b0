/*
 * Runs on the loader's pool: decodes one path to the requested size, caches it, then sends the
 * bitmap to its handler as the message object.
 */
package com.talletro.icam.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapDecodeTask implements Runnable {
    final AsyncBitmapLoader loader;
    private final String imagePath;
    private final int width;
    private final int height;
    Handler resultHandler;

    BitmapDecodeTask(AsyncBitmapLoader loader, String imagePath, int width, int height, BitmapCallback callback) {
        this.loader = loader;
        this.imagePath = imagePath;
        this.width = width;
        this.height = height;
        // The handler binds to the Looper of the thread building the task, so the callback runs
        // there; that thread needs a Looper, such as the main thread.
        this.resultHandler = new BitmapResultHandler(this, callback, imagePath);
    }

    public void run() {
        Bitmap bitmap = this.loader.decodeSampled(this.imagePath, this.width, this.height);
        this.loader.cacheBitmap(this.imagePath, bitmap);
        Message message = this.resultHandler.obtainMessage();
        message.obj = bitmap;
        this.resultHandler.sendMessage(message);
    }
}
