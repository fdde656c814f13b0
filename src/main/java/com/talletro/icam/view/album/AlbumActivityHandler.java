package com.talletro.icam.view.album;

import android.os.Handler;
import android.os.Message;

class AlbumActivityHandler extends Handler {
    
    final AlbumActivity activity;
    AlbumActivityHandler(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    /**
     * Every message refreshes the album list, whatever its what value.
     */
    @Override
    public void handleMessage(Message msg) {      
        activity.refreshAlbums();
    }
}
