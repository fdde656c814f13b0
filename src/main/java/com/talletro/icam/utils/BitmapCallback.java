/*
 * Receives a decoded bitmap, possibly null, with the path it was requested for.
 */
package com.talletro.icam.utils;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void onBitmapLoaded(Bitmap bitmap, String imagePath);
}
