/*
 * Replaces the activity's picture list with the images found in the album's path, then sends
 * message 0 so the handler shows the first page.
 */
package com.talletro.icam.view.album;

class PhotoLoadTask implements Runnable {

    final AlbumPicActivity activity;
    PhotoLoadTask(AlbumPicActivity albumPicActivity) {
        this.activity = albumPicActivity;
    }

    @Override
    public void run() {
        if (activity.pictures != null) {
            activity.pictures.clear();
        }
        activity.pictures = activity.photoFileUtils.listImages(activity.albumEntity.getPath());
        activity.handler.sendEmptyMessage(0);
    }
}
