package com.talletro.icam.adpter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.talletro.icam.utils.BitmapCallback;

/**
 * Sets a loaded bitmap on one ImageView; the adapter argument is not kept.
 */
class AlbumImageCallback implements BitmapCallback {
	private final ImageView imageView;

	AlbumImageCallback(AlbumAdapter albumAdapter, ImageView imageView) {
		this.imageView = imageView;
	}

	public void onBitmapLoaded(Bitmap bitmap, String imageUrl) {
		imageView.setImageBitmap(bitmap);
	}
}
