/*
 * Shows the account's cameras in a pull-to-refresh list. requestDeviceList sends a list request
 * through the host MainActivity1, and the reply lands in setDevices. That call toggles the empty
 * hint, feeds the adapter, and shows the search box and device count only for more than five
 * devices. The loading flag is true from a request until the next setDevices. Views are found in
 * onActivityCreated, after onCreateView has stored rootView, so setDevices needs that step done
 * first.
 */
package com.talletro.icam.view.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.talletro.icam.AnimResources;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.StyleIds;
import com.talletro.icam.adpter.DeviceAdapter;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.device.AddDeviceActivity;
import com.talletro.icam.widget.PullListView;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends Fragment implements View.OnClickListener {

	@SuppressWarnings("unchecked")
	List deviceList;
	@SuppressWarnings("unchecked")
	List devices;
	PullListView listView;
	TextView noDeviceHint, deviceSizeText;
	Button addButton;
	EditText searchEdit;
	private String searchKeyword = "";
	boolean loading = false;
	private Handler handler = new GuideHintHandler(this);
	AlertDialog dialog;

	public PullListView getListView() {
		return listView;
	}

	@SuppressWarnings("unchecked")
	public void setDevices(List devices) {
		// deviceList keeps the caller's list itself, which the adapter shows, while this.devices
		// is a copy refilled on every call.
		deviceList = devices;
		if (this.devices == null) {
			this.devices = new ArrayList();
		}
		this.devices.clear();
		this.devices.addAll(devices);
		// An empty list shows the no-device hint and may queue the first-visit hint.
		if (devices != null && devices.size() > 0) {
			noDeviceHint.setVisibility(View.GONE);
		} else {
			noDeviceHint.setVisibility(View.VISIBLE);
			showFirstMainHint();
		}
		// The cast relies on the list's adapter being a HeaderViewListAdapter that wraps a
		// DeviceAdapter. The cached snapshots are evicted so each row loads its image again.
		if (listView.getAdapter() != null) {
			DeviceAdapter adapter = (DeviceAdapter) ((HeaderViewListAdapter) listView
					.getAdapter()).getWrappedAdapter();
			if (adapter.bitmapCache != null) {
				CommonUtils.log("刷新列表，清空截图缓存，便于加载最新的图片，比如从播放页退出");
				adapter.bitmapCache.evictAll();
			}
			adapter.setDevices(devices);
			adapter.notifyDataSetChanged();
		} else if (listView.getAdapter()==null&&devices!=null) {
			// The first call builds the adapter over the caller's list.
			listView.setAdapter(new DeviceAdapter(getActivity(), devices));
		}
		// Five or fewer devices hide the search box and the count. With six devices both show and
		// the count reads "6".
		if (devices.size()<=5) {
			searchEdit.setVisibility(View.GONE);
			deviceSizeText.setVisibility(View.GONE);
		}else {
			searchEdit.setVisibility(View.VISIBLE);
			deviceSizeText.setVisibility(View.VISIBLE);
		}
		deviceSizeText.setText(devices.size()+"");
		listView.onRefreshComplete();
		loading = false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
		initListeners();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.titlebar_add) {
			startActivity(new Intent(getActivity(), AddDeviceActivity.class));
		} else if (v.getId() == ResourceIds.titlebar_menu) {
			getActivity().openOptionsMenu();
		}
		// The slide transition is applied after either button, including the menu one.
		getActivity().overridePendingTransition(AnimResources.push_right_in,
				AnimResources.push_left_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonUtils.log("DeviceFragment onCreate");
		// This first request runs before the views exist, which is why requestDeviceList checks
		// searchEdit for null. It also needs the host activity to be a MainActivity1.
		requestDeviceList(true);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutIds.fragment_device, container, false);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		CommonUtils.log("onResume DeviceFragement getAdapterData");
	}

	/**
	 * Set in onCreateView and read by initViews and initListeners, which run later in
	 * onActivityCreated.
	 */
	View rootView;

	void requestDeviceList(boolean isLoading) {
		loading = true;
		if (searchEdit != null) {
			searchEdit.setText("");
		}
		CommonUtils.log("DeviceFragment 获取设备列表");
		((MainActivity1) getActivity()).loadDeviceList(isLoading);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		view.setOnTouchListener(new TouchBlockListener(this));
		super.onViewCreated(view, savedInstanceState);
	}

	private void initListeners() {
		addButton.setOnClickListener(this);
		rootView.findViewById(ResourceIds.titlebar_menu).setOnClickListener(this);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	private void initViews() {
		listView = (PullListView) rootView.findViewById(ResourceIds.lv_devices);
		listView.setOnRefreshListener(new DeviceRefreshListener(this));
		addButton = (Button) rootView.findViewById(ResourceIds.titlebar_add);
		noDeviceHint = (TextView) rootView.findViewById(ResourceIds.tv_nodevice_hint);
		searchEdit = (EditText) rootView.findViewById(ResourceIds.et_search);
		deviceSizeText=(TextView)rootView.findViewById(ResourceIds.tv_device_size);
		// Both stay hidden until setDevices counts the devices.
		searchEdit.setVisibility(View.GONE);
		deviceSizeText.setVisibility(View.GONE);
	}

	/**
	 * 显示首次进入主页面的提示信息
	 */
	private void showFirstMainHint() {
		SharedPreferences preferences = getActivity().getSharedPreferences(
				"spConfig", Context.MODE_PRIVATE);
		// A missing key counts as a first visit. It is written false before anything is shown, so
		// the hint is queued at most once while the preference lasts.
		boolean isFirst = preferences.getBoolean("is_first_main",
				true);
		if (isFirst) {
			SharedPreferences.Editor et = preferences.edit();
			et.putBoolean("is_first_main", false).commit();
			// The dialog is built once and reused. It is not shown here; only message 1 is posted
			// to the handler.
			if (dialog == null) {
				dialog = new AlertDialog.Builder(getActivity(),
						StyleIds.alertDialog).create();
			}
			dialog.setCanceledOnTouchOutside(true);
			handler.sendEmptyMessage(1);
		}
	}
}
