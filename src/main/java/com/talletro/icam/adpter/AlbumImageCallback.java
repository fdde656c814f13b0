package com.talletro.icam.adpter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.talletro.icam.utils.BitmapCallback;

/**
 * Sets a loaded bitmap on one ImageView, when there is one and it still shows that path; the
 * adapter argument is not kept.
 */
class AlbumImageCallback implements BitmapCallback {
	private final ImageView imageView;

	AlbumImageCallback(AlbumAdapter albumAdapter, ImageView imageView) {
		this.imageView = imageView;
	}

	public void onBitmapLoaded(Bitmap bitmap, String imagePath) {
		if (imageView != null && imagePath.equals(imageView.getTag())) {
			imageView.setImageBitmap(bitmap);
		}
	}
}
