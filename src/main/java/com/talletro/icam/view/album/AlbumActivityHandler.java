package com.talletro.icam.view.album;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class AlbumActivityHandler extends Handler {
    
    final AlbumActivity activity;
    AlbumActivityHandler(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    /**
     * Every message refreshes the album list with the albums in its obj, whatever its what value.
     */
    @Override
    public void handleMessage(Message msg) {      
        activity.albumAdapter.setAlbums((List) msg.obj);
        activity.refreshAlbums();
    }
}
