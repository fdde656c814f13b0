/*
 * Builds a fresh popup on every call to iniPopupWidow. findPhotos lists the .jpg, .jpeg and .png
 * files directly inside the shared DCIM and Pictures folders, not their subfolders, and sorts them
 * by modification time with the newest first. Each photo becomes a centered text row named after
 * its file. A tap on a photo row dismisses the popup and passes the file's absolute path to the
 * callback, which must be set by then. The popup is focusable, spans the screen width at the
 * bottom, and scrolls when the list is long.
 */
package cc.talletro.smarthomev5.service.html5plus.plugins;

import android.app.Activity;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A popup at the bottom of the screen listing the photos in the shared camera and pictures
 * folders, newest first; the chosen photo's path goes to the callback. Cancel just closes it.
 */
public class PhotoSelector {

	public interface PhotoSelectCallback {
		void doWhatAfterSelected(String message);
	}

	private final Activity activity;
	private PhotoSelectCallback photoSelectCallback;
	/**
	 * Assigned in iniPopupWidow and read by the row listeners at tap time, after it has been set.
	 */
	PopupWindow popupWindow;

	public PhotoSelector(Activity activity) {
		this.activity = activity;
	}

	public void setPhotoSelectCallback(PhotoSelectCallback photoSelectCallback) {
		this.photoSelectCallback = photoSelectCallback;
	}

	public void iniPopupWidow(View parent) {
		LinearLayout list = new LinearLayout(activity);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(Color.WHITE);
		for (final File photo : findPhotos()) {
			list.addView(row(photo.getName(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					popupWindow.dismiss();
					photoSelectCallback.doWhatAfterSelected(photo.getAbsolutePath());
				}
			}));
		}
		list.addView(row(activity.getString(android.R.string.cancel), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();
			}
		}));
		ScrollView content = new ScrollView(activity);
		content.addView(list);
		// The last argument makes the popup focusable, so it receives key input such as back.
		popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	private TextView row(String text, View.OnClickListener listener) {
		TextView row = new TextView(activity);
		row.setText(text);
		row.setTextColor(Color.BLACK);
		row.setTextSize(18);
		row.setGravity(Gravity.CENTER);
		// Converts 14 dp to pixels. Example: at density 2.0 this gives 28 px, and at 1.5 it gives
		// 21 px.
		int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
		row.setPadding(padding, padding, padding, padding);
		row.setOnClickListener(listener);
		return row;
	}

	private static List<File> findPhotos() {
		List<File> photos = new ArrayList<File>();
		for (String folder : new String[] { Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES }) {
			File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
			// listFiles returns null when the folder is missing or unreadable, and such a folder
			// is skipped.
			if (files == null)
				continue;
			for (File file : files) {
				// Lower-cased so that names such as "IMG.JPG" match as well.
				String name = file.getName().toLowerCase();
				if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))
					photos.add(file);
			}
		}
		Collections.sort(photos, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// The arguments are swapped to give descending order: a file modified later sorts
				// before an older one.
				return Long.compare(b.lastModified(), a.lastModified());
			}
		});
		return photos;
	}
}
