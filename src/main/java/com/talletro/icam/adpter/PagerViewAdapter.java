package com.talletro.icam.adpter;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.photoview.PhotoView;
import com.talletro.icam.utils.AsyncBitmapLoader;
import com.talletro.icam.view.album.AlbumPicActivity;
import com.talletro.icam.widget.CustomViewPager;

import java.util.List;

/**
 * One page per photo path, each loaded in the background; registers itself on the pager so that
 * the page shown is the one the activity's title and delete button speak of.
 */
public class PagerViewAdapter extends PagerAdapter implements ViewPager.OnPageChangeListener {
	private final AlbumPicActivity activity;
	private final AsyncBitmapLoader loader;
	private List pictures;

	public PagerViewAdapter(AlbumPicActivity activity, AsyncBitmapLoader loader, CustomViewPager pager) {
		this.activity = activity;
		this.loader = loader;
		pager.setOnPageChangeListener(this);
	}

	public void setData(List pictures) {
		this.pictures = pictures;
	}

	@Override
	public int getCount() {
		return pictures == null ? 0 : pictures.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		String path = (String) pictures.get(position);
		FrameLayout page = new FrameLayout(activity);
		PhotoView photo = new PhotoView(activity);
		// The tag tells PagerImageCallback which picture this page still waits for.
		photo.setTag(path);
		ProgressBar progress = new ProgressBar(activity);
		page.addView(photo, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
		Bitmap cached = loader.loadBitmap(path, new PagerImageCallback(this, photo, progress), 800, 800);
		if (cached != null) {
			progress.setVisibility(View.GONE);
			photo.setImageBitmap(cached);
		}
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/** After a delete every page is built again, so none shows a photo that moved. */
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	public void onPageSelected(int position) {
		activity.updatePageInfo(position);
	}

	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	public void onPageScrollStateChanged(int state) {
	}
}
