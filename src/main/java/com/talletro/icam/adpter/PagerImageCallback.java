/*
 * Shows a loaded bitmap in a pager's PhotoView and hides its progress bar. This happens only when
 * the view's tag still equals the load's key, so a view reused for another image ignores a late
 * result.
 */
package com.talletro.icam.adpter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.photoview.PhotoView;
import com.talletro.icam.utils.BitmapCallback;

class PagerImageCallback implements BitmapCallback {
    private final PhotoView photoView;
    private final ProgressBar progressBar;
    final PagerViewAdapter pagerAdapter;

    PagerImageCallback(PagerViewAdapter pagerAdapter, PhotoView photoView, ProgressBar progressBar) {
        this.pagerAdapter = pagerAdapter;
        this.photoView = photoView;
        this.progressBar = progressBar;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String key) {
        if (this.photoView.getTag().equals(key)) {
            this.progressBar.setVisibility(View.GONE);
            this.photoView.setImageBitmap(bitmap);
        }
    }
}
