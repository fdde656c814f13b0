/*
 * LruCache sized in bytes, so maxSize is a byte budget: each bitmap counts as rowBytes times
 * height, e.g. 4000 row bytes by 750 rows is 3,000,000.
 */
package com.talletro.icam.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache {
    final AsyncBitmapLoader loader;

    BitmapLruCache(AsyncBitmapLoader loader, int maxSize) {
        super(maxSize);
        this.loader = loader;
    }

    protected int sizeOfBitmap(String path, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return sizeOfBitmap((String) key, (Bitmap) value);
    }
}
