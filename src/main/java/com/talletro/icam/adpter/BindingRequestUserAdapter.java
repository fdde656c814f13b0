/*
 * Lists pending binding requests, one row each with an account label, a time, a description and
 * accept and decline buttons. Rows reuse recycled views through a holder kept as the view's tag.
 * Each button reports the row position and an action code to the RequestActionListener. The
 * request list is held by reference, so changes to it show on the next redraw.
 */
package com.talletro.icam.adpter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.listener.RequestActionListener;
import com.talletro.icam.model.BindingRequestUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BindingRequestUserAdapter extends BaseAdapter {
	private Context context;
	/**
	 * May be null; button clicks are then ignored.
	 */
	RequestActionListener listener;
	/**
	 * Raw list of BindingRequestUser; getRequest casts each element.
	 */
	private List requests;
	private LayoutInflater inflater;

	public BindingRequestUserAdapter(Context context, List requests, RequestActionListener listener) {
		this.context = context;
		this.requests = requests;
		this.listener = listener;
		this.inflater = LayoutInflater.from(context);
	}

	public BindingRequestUser getRequest(int position) {
		return (BindingRequestUser) requests.get(position);
	}

	@Override
	public int getCount() {
		return requests.size();
	}

	@Override
	public Object getItem(int position) {
		return getRequest(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BindingRequestViewHolder holder = null;
		if (convertView == null) {
			// Passing parent with false sizes the row by the parent's layout params without
			// attaching it.
			convertView = inflater.inflate(LayoutIds.item_oauth_request,
					parent, false);
			holder = new BindingRequestViewHolder();
			holder.accountText = (TextView) convertView
					.findViewById(ResourceIds.tv_request_account);
			holder.timeText = (TextView) convertView
					.findViewById(ResourceIds.tv_request_time);
			holder.descText = (TextView) convertView
					.findViewById(ResourceIds.tv_request_desc);
			holder.deviceText = (TextView) convertView
					.findViewById(ResourceIds.tv_request_device);
			holder.acceptButton = (Button) convertView
					.findViewById(ResourceIds.bt_accept_request);
			holder.declineButton = (Button) convertView
					.findViewById(ResourceIds.bt_decline_reques);
			convertView.setTag(holder);
		} else {
			holder = (BindingRequestViewHolder) convertView.getTag();
		}

		BindingRequestUser request = getRequest(position);

		// The account label falls back from username to phone to email and then to a fixed string;
		// for example, an empty username, a null phone and an email of "a@b" show "a@b".
		String username = request.getUsername();
		if (TextUtils.isEmpty(username)) {
			username = request.getPhone();
			if (TextUtils.isEmpty(username)) {
				username = request.getEmail();
			}
		}
		if (TextUtils.isEmpty(username)) {
			username = context.getResources().getString(
					StringResourceIds.oauth_username_unknown);
		}

		holder.accountText.setText(username);

		// The timestamp is in seconds and 1000L makes the product a long; 90 becomes 90000 ms,
		// that is 00:01:30 on 1970-01-01 in UTC, shown in the device's zone.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale
				.getDefault()).format(new Date(request.getTimestamp() * 1000L));
		holder.timeText.setText(time);

		// Cleared on every bind, so a recycled row never shows text left over from an earlier
		// request.
		holder.deviceText.setText("");
		holder.descText.setText(request.getDesc());
		// Listeners are set again on every bind, and each captures the final position, so recycled
		// buttons report the row now shown.
		holder.acceptButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// action code 3: accept
					listener.onRequestAction(position, 3);
				}
			}
		});
		holder.declineButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// action code 4: decline
					listener.onRequestAction(position, 4);
				}
			}
		});
		return convertView;
	}

}
