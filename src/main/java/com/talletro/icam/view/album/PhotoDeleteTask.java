/*
 * Off the main thread, evicts the photo's cached bitmap, deletes its file, and removes its path
 * from pictures. It then sends message 1 with the index.
 */
package com.talletro.icam.view.album;

import android.os.Message;

/**
 * 删除任务
 * 
 */
class PhotoDeleteTask implements Runnable {

	final AlbumPicActivity activity;
	private final int position;

	PhotoDeleteTask(AlbumPicActivity albumPicActivity, int position) {
		this.activity = albumPicActivity;
		this.position = position;
	}

	@Override
	public void run() {
		activity.albumFileLoader.removeBitmap((String) activity.pictures
				.get(position));
		activity.photoFileUtils.deleteFile((String) activity.pictures
				.get(position));
		// The path is read at position before this removal shifts the later entries down.
		activity.pictures.remove(position);

		Message msg = activity.handler.obtainMessage();
		msg.what = 1;
		msg.obj = position;
		activity.handler.sendMessage(msg);
	}

}
