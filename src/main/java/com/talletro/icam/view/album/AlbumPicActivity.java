/*
 * Shows the photos of one album folder in a swiping pager and lets the user delete the photo on
 * screen. onCreate reads the album and start index from the intent, then starts a PhotoLoadTask
 * thread that fills pictures. AlbumPicHandler then sets the date and counter text and fills the
 * pager on the main thread. A delete goes through a confirm dialog and a PhotoDeleteTask thread,
 * which reports back with message 1. The pictures list and the two positions are shared by the
 * threads, the handler and this screen.
 */
package com.talletro.icam.view.album;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talletro.icam.DimenResources;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.StyleIds;
import com.talletro.icam.adpter.PagerViewAdapter;
import com.talletro.icam.model.AlbumEntity;
import com.talletro.icam.utils.AlbumScanner;
import com.talletro.icam.utils.AsyncBitmapLoader;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.widget.CustomViewPager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 相册内部
 * 
 */
public class AlbumPicActivity extends BaseFragmentActivity implements
		OnClickListener {

	private ImageView titleReightOperator;
	private ImageView titleBack;
	private CustomViewPager picPager;
	private PagerViewAdapter pagerAdapter;
	private TextView titleText;
	private TextView titleSubText;
	private TextView countText;
	AsyncBitmapLoader albumFileLoader;
	/**
	 * Image file paths, read as Strings; PhotoLoadTask replaces the whole list and PhotoDeleteTask
	 * removes entries from it.
	 */
	List pictures;
	AlbumEntity albumEntity;
	/**
	 * Index from the "position" extra, 0 when absent; the pager opens on it, and the handler
	 * clamps it to the last index.
	 */
	int startPosition;
	/**
	 * Set only by updatePageInfo, so it is the page the counter shows and the one the delete
	 * dialog removes.
	 */
	int currentPosition;
	AlbumScanner photoFileUtils;

	private View dialogView;
	private AlertDialog dialogNotice;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.album_pic);
		// initViews must run first because initData writes the title into titleText; initData must
		// run before loading because the task reads albumEntity and photoFileUtils.
		initViews();
		initData();
		loadPictures();
	}

	private void initViews() {
		titleReightOperator = (ImageView) findViewById(ResourceIds.titlebar_operator);
		titleBack = (ImageView) findViewById(ResourceIds.titlebar_back);
		picPager = (CustomViewPager) findViewById(ResourceIds.album_pic);
		titleText = (TextView) findViewById(ResourceIds.titlebar_title);
		titleSubText = (TextView) findViewById(ResourceIds.titlebar_sub_title);
		countText = (TextView) findViewById(ResourceIds.album_count);
		titleReightOperator.setOnClickListener(this);
		titleBack.setOnClickListener(this);
	}

	private void initData() {

		picPager.setPageMargin(getResources().getDimensionPixelSize(
				DimenResources.pagerview_margin));

		photoFileUtils = new AlbumScanner(this);

		// The starting intent must carry extras with an AlbumEntity under "AlbumEntity"; the title
		// falls back to the folder name when no device name was set.
		albumEntity = (AlbumEntity) getIntent().getExtras().getSerializable(
				"AlbumEntity");
		startPosition = getIntent().getIntExtra("position", 0);
		if (null != albumEntity.getDeviceName()) {
			titleText.setText(albumEntity.getDeviceName());
		} else {
			titleText.setText(albumEntity.getFileName());
		}
		albumFileLoader = new AsyncBitmapLoader(this);
	}

	private void loadPictures() {
		new Thread(new PhotoLoadTask(this)).start();
	}

	// ------------------------------------------------------------------------
	// dialog
	// ------------------------------------------------------------------------

	private void showDeleteDialog() {
		// dismissDeleteDialog nulls the dialog, so a new one is built each time the dialog is
		// shown again.
		if (dialogNotice == null) {
			dialogNotice = new AlertDialog.Builder(this,
					StyleIds.alertDialog).create();
		}
		dialogView = LinearLayout.inflate(this,
				LayoutIds.custom_alertdialog_notice,
				(ViewGroup) findViewById(ResourceIds.ll_custom_alertdialog));
		((TextView) dialogView.findViewById(ResourceIds.tv_info))
				.setText(getResources().getString(
						StringResourceIds.sure_delete_this_photo));
		((Button) dialogView.findViewById(ResourceIds.btn_positive))
				.setOnClickListener(new OnClickListener() {
                    @Override
					public void onClick(View view) {
						// currentPosition is read at click time, so the photo deleted is the page
						// on screen when the user confirms.
						deletePicture(currentPosition);
						dismissDeleteDialog();
					}
				});
		((Button) dialogView.findViewById(ResourceIds.btn_negative))
				.setOnClickListener(new OnClickListener() {
                    @Override
					public void onClick(View view) {
						dismissDeleteDialog();
					}
				});
		if (!dialogNotice.isShowing()) {
			dialogNotice.show();
			// The custom view is set after show(), so it replaces the dialog's own content once
			// the dialog has been built.
			dialogNotice.setContentView(dialogView);
		}
	}

	final void dismissDeleteDialog() {
		if (dialogNotice != null && dialogNotice.isShowing()) {
			dialogNotice.dismiss();
			dialogNotice = null;
		}
	}

	// ------------------------------------------------------------------------
	// operator
	// ------------------------------------------------------------------------

	final void deletePicture(int position) {
		// The base dialog stays up until AlbumPicHandler handles message 1 and calls
		// dismissBaseDialog.
		showBaseDialog();
		new Thread(new PhotoDeleteTask(this, position)).start();
	}

	final void refreshPager() {
		// A null or empty list leaves the pager as it is.
		if (pictures != null && pictures.size() > 0) {
			// The first fill creates the adapter and jumps to startPosition; later fills reuse the
			// pager's adapter and only notify it of the new data.
			if (pagerAdapter == null) {
				pagerAdapter = new PagerViewAdapter(this, albumFileLoader,
						picPager);
				pagerAdapter.setData(pictures);
				picPager.setAdapter(pagerAdapter);
				picPager.setCurrentItem(startPosition, true);
			} else {
				pagerAdapter = (PagerViewAdapter) picPager.getAdapter();
				pagerAdapter.setData(pictures);
				pagerAdapter.notifyDataSetChanged();
			}
		}
	}

	public void updatePageInfo(int position) {
		int countPhotos = pictures.size();
		// File.lastModified returns 0 for a missing file, so the subtitle would then show the
		// epoch time.
		long modifyTime = new File((String) pictures.get(position))
				.lastModified();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm",
				Locale.ENGLISH);
		String time = formatter.format(new Date(modifyTime));
		titleSubText.setText(time);
		// For example, position 2 of 5 photos shows "3/5".
		countText.setText((position + 1) + "/" + countPhotos);
		currentPosition = position;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == ResourceIds.titlebar_operator) {
			showDeleteDialog();
		} else if (id == ResourceIds.titlebar_back) {
			finish();
		}
	}

	/* Handler */
	Handler handler = new AlbumPicHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the loader and drops its cached bitmaps when the screen goes away.
		albumFileLoader.shutdown();
		albumFileLoader.clearCache();
	}

}
