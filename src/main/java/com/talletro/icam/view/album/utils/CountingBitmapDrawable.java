/*
 * Counts how often the drawable is shown and recycles its bitmap once no display or cache
 * reference remains and it has been shown at least once. setDisplayed changes the count under the
 * object's lock, then recycleIfUnused checks every condition again under the same lock.
 */
package com.talletro.icam.view.album.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

/**
 * 带引用计数的BitmapDrawable，不再使用时回收Bitmap
 */
public class CountingBitmapDrawable extends BitmapDrawable {

	private boolean hasBeenDisplayed;
	private int cacheRefCount = 0;
	private int displayRefCount = 0;

	private synchronized void recycleIfUnused() {
		// hasBeenDisplayed stops a bitmap that was never shown from being recycled while both
		// counts are still zero.
		if (cacheRefCount <= 0 && displayRefCount <= 0 && hasBeenDisplayed && hasValidBitmap()) {
			Log.d("CountingBitmapDrawable", "No longer being used or cached so recycling. " + toString());

			getBitmap().recycle();
		}
	}

	private synchronized boolean hasValidBitmap() {
		Bitmap bitmap = getBitmap();
		return bitmap != null && !bitmap.isRecycled();
	}

	/**
	 *显示标签
	 */
	public void setDisplayed(boolean displayed) {
		synchronized (this) {
			if (displayed) {
				displayRefCount++;
				hasBeenDisplayed = true;
			} else {
				displayRefCount--;
			}
		}

		// Check to see if recycle() can be called
		recycleIfUnused();
	}
}
