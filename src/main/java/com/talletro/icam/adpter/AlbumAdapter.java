/*
 * Backs a ListView of albums, each row showing a thumbnail, a device or file name, and a date and
 * time cut from the album's time string. The constructor makes the adapter the list's scroll and
 * click listener. getView tags each thumbnail with its image path and asks the loader for the
 * bitmap. A progress bar shows until a callback fills the view whose tag still matches, so late
 * results for recycled rows are dropped. Thumbnail loading stops while the list moves and restarts
 * for the visible rows once it is idle; a click opens AlbumPicActivity for that album.
 */
package com.talletro.icam.adpter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.model.AlbumEntity;
import com.talletro.icam.utils.AsyncBitmapLoader;
import com.talletro.icam.view.album.AlbumPicActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener {
	/**
	 * Raw list of AlbumEntity. setAlbums keeps the caller's list itself, so clear and add change
	 * that same list.
	 */
	private List albums = new ArrayList();
	private Context context;
	private AsyncBitmapLoader imageLoader;
	private LayoutInflater inflater;

	/**
	 * firstVisible and visibleCount hold the last window onScroll reported; onScrollStateChanged
	 * reuses them when scrolling stops.
	 */
	private int firstVisible;
	private int visibleCount;
	/**
	 * Stays true until the first onScroll that reports at least one visible row.
	 */
	private boolean initialLoad = true;

	private ListView listView;

	public AlbumAdapter(ListView listView, Context context,
			AsyncBitmapLoader imageLoader) {
		this.listView = listView;
		this.context = context;
		this.imageLoader = imageLoader;
		this.inflater = LayoutInflater.from(context);
		// These calls replace any scroll or click listener already set on this list.
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Loads rows start to start+count-1, which must all be valid album indices. pic is null when
	 * no row view carries that path as its tag, and then the callback shows nothing.
	 */
	private void loadThumbnails(int start, int count) {
		int end = start + count;
		for (int i = start; i < end; i++) {
			AlbumEntity album = (AlbumEntity) albums.get(i);
			ImageView pic = (ImageView) listView.findViewWithTag(album
					.getFirstImagePath());
			imageLoader.loadBitmap(album.getFirstImagePath(),
					new AlbumImageCallback(this, pic), 200, 200);
		}
	}

	/**
	 * imageLoader can be null only if the constructor was given null.
	 */
	public void cancelLoading() {
		if (imageLoader != null) {
			imageLoader.shutdown();
		}
	}

	public void setAlbums(List albums) {
		this.albums = albums;
	}

	public void clear() {
		albums.clear();
	}

	public void add(AlbumEntity album) {
		albums.add(album);
	}

	public int getCount() {
		return albums.size();
	}

	public Object getItem(int pos) {
		return albums.get(pos);
	}

	public long getItemId(int pos) {
		return pos;
	}

	public View getView(int pos, View convertView, ViewGroup parent) {
		AlbumEntity album = (AlbumEntity) albums.get(pos);
		AlbumViewHolder holder = new AlbumViewHolder();

		if (convertView == null) {
			convertView = inflater.inflate(LayoutIds.item_album, null);
			holder.weekText = (TextView) convertView
					.findViewById(ResourceIds.tv_time_weeken);
			holder.hourText = (TextView) convertView
					.findViewById(ResourceIds.tv_time_hour);
			holder.deviceName = (TextView) convertView
					.findViewById(ResourceIds.tv_album_device_name);
			holder.thumbnail = (ImageView) convertView
					.findViewById(ResourceIds.iv_album_pic);
			holder.progress = (ProgressBar) convertView
					.findViewById(ResourceIds.pb_album);
			convertView.setTag(holder);
		} else {
			holder = (AlbumViewHolder) convertView.getTag();
		}

		holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
		// The path tag is set before loading starts, so both callbacks and loadThumbnails'
		// findViewWithTag can match this view.
		holder.thumbnail.setTag(album.getFirstImagePath());
		Bitmap bitmap = imageLoader.loadBitmapAsync(
				album.getFirstImagePath(),
				new AlbumHolderImageCallback(this, holder), 200, 200);
		// A non-null return is shown at once; otherwise the progress bar stays up until
		// AlbumHolderImageCallback hides it.
		if (bitmap != null) {
			holder.progress.setVisibility(View.GONE);
			holder.thumbnail.setImageBitmap(bitmap);
		} else {
			holder.progress.setVisibility(View.VISIBLE);
		}
		// A null device name falls back to the file name; an empty name is still shown as empty.
		String name = album.getDeviceName();
		if (name != null) {
			holder.deviceName.setText(name);
		} else {
			holder.deviceName.setText(album.getFileName());
		}
		// getTime must have at least 16 characters or substring throws; characters 5 to 9 (the
		// month and day) go to the week text, 11 to 15 (the hour and minute) to the hour text.
		holder.weekText.setText(album.getTime().substring(5, 10));
		holder.hourText.setText(album.getTime().substring(11, 16));

		return convertView;
	}

	/**
	 * pos indexes albums directly, and the cast needs the element to be Serializable or it throws
	 * ClassCastException.
	 */
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		context.startActivity(new Intent(context, AlbumPicActivity.class)
				.putExtra("AlbumEntity", (Serializable)albums.get(pos)));
	}

	public void onScroll(AbsListView view, int firstVisible,
			int visibleCount, int totalItemCount) {
		this.firstVisible = firstVisible;
		this.visibleCount = visibleCount;
		// For example, the first call with firstVisible 0 and visibleCount 5 loads rows 0 to 4
		// once; later onScroll calls only record the window.
		if (initialLoad && this.visibleCount > 0) {
			loadThumbnails(this.firstVisible, this.visibleCount);
			initialLoad = false;
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// If scrolling stops with rows 3 to 8 on screen (firstVisible 3, visibleCount 6),
		// loadThumbnails(3, 6) loads rows 3 to 8; any other state shuts the loader down.
		if (scrollState == SCROLL_STATE_IDLE) {
			loadThumbnails(firstVisible, visibleCount);
		} else {
			imageLoader.shutdown();
		}
	}

}
