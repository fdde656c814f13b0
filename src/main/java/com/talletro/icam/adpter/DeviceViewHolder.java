/*
 * Holds the views of one device row, looked up once when the row is inflated and kept as its tag
 * for reuse.
 */
package com.talletro.icam.adpter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DeviceViewHolder {
    public LinearLayout itemLayout;
    public Button playButton;
    public ImageView previewImage;
    public RelativeLayout previewLayout;
    public TextView historyVideoText;
    public TextView nameText;
    public TextView netTypeText;
    public TextView onlineText;
    public Button settingButton;
}
