/*
 * Holds one binding-request row's views, found once and kept as the row's tag.
 */
package com.talletro.icam.adpter;

import android.widget.Button;
import android.widget.TextView;

class BindingRequestViewHolder {
	TextView accountText;
	TextView timeText;
	TextView descText;
	TextView deviceText;
	Button acceptButton;
	Button declineButton;
}
