package com.talletro.icam.view.album;

import android.os.Environment;

import com.talletro.icam.model.AlbumEntity;
import com.talletro.icam.model.Device;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Runs off the main thread. It lists only those album folders whose name matches a device ID, and
 * hands them to the handler, which puts them in the album adapter on the main thread.
 */
class AlbumListLoader implements Runnable {
    
    final AlbumActivity activity;
    AlbumListLoader(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    @Override
    public void run() {        
        // With no adapter, nothing is scanned and no message is sent.
        if(activity.albumAdapter != null) {
            List albums = new ArrayList();
            List albumEntities = activity.albumScanner.listAlbums(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/talletro/camera");
            ArrayList devices = activity.app.getDeviceList();
            List filter = new LinkedList();
            int deviceCount = devices.size();
            int albumCount = albumEntities.size();
            // With no albums or no devices, the adapter stays empty.
            if (albumCount > 0 && deviceCount > 0) {
                for (int i = 0; i < albumCount; i++) {
                    for (int j = 0; j < deviceCount; j++) {
                        // A device ID already matched is skipped. Each device therefore adds at
                        // most one album, even if folder names differ only in case.
                        if (filter.contains(((Device) devices.get(j)).getDevice_id())) {
                            continue;
                        }
                        if (((AlbumEntity) albumEntities.get(i)).getFileName()
                                .equalsIgnoreCase(((Device) devices.get(j)).getDevice_id())) {
                            filter.add(((Device) devices.get(j)).getDevice_id());
                            ((AlbumEntity) albumEntities.get(i))
                                    .setDeviceName(((Device) devices.get(j)).getDevice_nick());
                            albums.add(albumEntities.get(i));
                        }
                    }
                }
            }
            // Message 0 makes the handler refresh on the main thread with these albums.
            activity.handler.obtainMessage(0, albums).sendToTarget();
        }
    }
}
