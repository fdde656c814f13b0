/*
 * Runs on the main thread to handle the results of the album's background tasks. Message 0 follows
 * a load, and message 1 follows a delete, with the deleted index in obj. Each one picks the page
 * whose info is shown, or closes the screen. The pager is then refreshed.
 */
package com.talletro.icam.view.album;

import android.os.Handler;
import android.os.Message;

class AlbumPicHandler extends Handler {
    final AlbumPicActivity activity;
    AlbumPicHandler(AlbumPicActivity albumPicActivity) {
        this.activity = albumPicActivity;
       
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // A folder left without photos closes the screen, as the last delete does.
                if (activity.pictures.isEmpty()) {
                    activity.finish();
                } else {
                    activity.updatePageInfo(Math.min(activity.startPosition,
                            activity.pictures.size() - 1));
                }
                break;
            }
            case 1: {
                int deletedPosition = (Integer) msg.obj;
                int countPhotos = activity.pictures.size();
                if(countPhotos > 0) {
                    // With 5 photos, deleting index 4 leaves 4, so index 3 is shown; deleting
                    // index 1 shows index 1, the photo that moved up.
                    if(deletedPosition == countPhotos) {
                        activity.updatePageInfo(deletedPosition - 1);
                    } else {
                        activity.updatePageInfo(deletedPosition);
                    }
                }else {
                    activity.finish();
                }
                // Closes the base dialog opened by deletePicture.
                activity.dismissBaseDialog();
                break;
            }
        }
        // Runs after either message; when the list is empty, refreshPager does nothing.
        activity.refreshPager();
    }
}
