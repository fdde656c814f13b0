package com.talletro.icam.view.album;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.adpter.AlbumAdapter;
import com.talletro.icam.utils.AlbumScanner;
import com.talletro.icam.utils.AsyncBitmapLoader;
import com.talletro.icam.view.base.BaseFragmentActivity;

/**
 * The album: one row per camera of the account that has snapshots, read from its folder under
 * the external storage's talletro/camera by AlbumListLoader off the main thread.
 */
public class AlbumActivity extends BaseFragmentActivity {

	AlbumAdapter albumAdapter;
	AlbumScanner albumScanner;
	Handler handler = new AlbumActivityHandler(this);
	private ListView albumList;
	private View emptyView;

	@Override
	protected void setViewContent() {
		setContentView(LayoutIds.activity_album);
	}

	@Override
	protected String getActivityTitle() {
		return getString(StringResourceIds.album);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		albumList = (ListView) findViewById(ResourceIds.lv_more_album);
		emptyView = findViewById(ResourceIds.tv_album_empty);
		albumScanner = new AlbumScanner(this);
		albumAdapter = new AlbumAdapter(albumList, this, new AsyncBitmapLoader(this));
		albumList.setAdapter(albumAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A photo deleted in AlbumPicActivity changes the folders, so they are read on each return.
		new Thread(new AlbumListLoader(this)).start();
	}

	void refreshAlbums() {
		albumAdapter.notifyDataSetChanged();
		emptyView.setVisibility(albumAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onDestroy() {
		albumAdapter.cancelLoading();
		super.onDestroy();
	}
}
