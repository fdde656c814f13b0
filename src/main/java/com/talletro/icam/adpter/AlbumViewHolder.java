/*
 * Holds one album row's views, found once and kept as the row's tag.
 */
package com.talletro.icam.adpter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class AlbumViewHolder {
	TextView weekText;
	TextView hourText;
	TextView deviceName;
	ImageView thumbnail;
	ProgressBar progress;
}
