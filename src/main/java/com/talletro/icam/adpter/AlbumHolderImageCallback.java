package com.talletro.icam.adpter;

import android.graphics.Bitmap;
import android.view.View;

import com.talletro.icam.utils.BitmapCallback;

/**
 * Hides the row's progress bar and shows the bitmap in that holder's thumbnail, unless the row has
 * since been given another album; adapter not kept.
 */
class AlbumHolderImageCallback implements BitmapCallback {
	private AlbumViewHolder holder;

	public AlbumHolderImageCallback(AlbumAdapter albumAdapter,
			AlbumViewHolder holder) {
		this.holder = holder;
	}

	public void onBitmapLoaded(Bitmap bitmap, String imagePath) {
		if (!imagePath.equals(holder.thumbnail.getTag())) {
			return;
		}
		holder.progress.setVisibility(View.GONE);
		holder.thumbnail.setImageBitmap(bitmap);
	}
}
