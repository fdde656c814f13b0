/*
 * Shows the devices of the area held as current by AreaDataHolder. onCreate takes that area once
 * and sets up the action bar, the device cache and an adapter with no data; onViewCreated fills
 * the header, wires the list and starts the first background load. getSortedDevices resolves the
 * area's device entries against DeviceCache and orders them with DeviceStatusComparator. Device
 * events with a refresh or remove action start another load. openDeviceDetail starts
 * DeviceDetailsActivity with the device's gateway ID and device ID as extras.
 */
package cc.talletro.smarthomev5.fragment.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.app.model.device.utils.DeviceCache;
import cc.talletro.ihome.wan.entity.DeviceInfo;
import cc.talletro.ihome.wan.util.TaskExecutor;
import cc.talletro.smarthomev5.activity.DeviceDetailsActivity;
import cc.talletro.smarthomev5.adapter.DeviceAreaAdapter;
import cc.talletro.smarthomev5.entity.DeviceAreaEntity;
import cc.talletro.smarthomev5.event.DeviceEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AreaDevicesFragement extends TalletroFragment {
	/**
	 * One comparator instance is shared by every fragment and used to order the resolved device
	 * list.
	 */
	private static final Comparator areaDeviceComparator=new DeviceStatusComparator();
	@ViewInject(R.id.area_device_ground_name)
	private TextView groundNameView;
	@ViewInject(R.id.area_device_detail_listview)
	private ListView deviceListView;
	DeviceAreaAdapter deviceAdapter;
	private DeviceAreaEntity areaEntity;
	private DeviceCache deviceCache;

	private void initActionBar() {
		mActivity.resetActionMenu();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setIconText(getResources().getString(R.string.nav_device_title));
		// Without an area the title is not set here.
		if(areaEntity!=null)
			getSupportActionBar().setTitle(areaEntity.getName());
		getSupportActionBar().setDisplayShowTitleEnabled(true);
		getSupportActionBar().setDisplayShowMenuEnabled(false);
		getSupportActionBar().setDisplayShowMenuTextEnabled(false);
		getSupportActionBar().show();
	}
	private void loadDevices(){
		// Hands a LoadDevicesTask holding this fragment to the shared TaskExecutor rather than
		// loading inline.
		TaskExecutor.getInstance().execute(new LoadDevicesTask(this));
	}
	// Resolves the area's devices from the cache, skipping unknown ones, and sorts them
	final List getSortedDevices(){
		// Loads in this class start only when areaEntity is non-null, so this line relies on that
		// check.
		List<DeviceInfo> deviceInfoList=areaEntity.getDevices();
		List sortedDeviceList=new ArrayList();
		TalletroDevice device;
		for(DeviceInfo deviceInfo:deviceInfoList){
			if((device=deviceCache.getDeviceByID(mActivity, deviceInfo.getGwID(), deviceInfo.getDevID()))!=null)
				sortedDeviceList.add(device);
		}
		// Sorting comes after filtering, so the comparator never sees a null device.
		Collections.sort(sortedDeviceList, areaDeviceComparator);
		return sortedDeviceList;
	}
	public void openDeviceDetail(TalletroDevice device) {
		Bundle args = new Bundle();
		args.putString("extra_dev_gwID", device.getDeviceGwID());
		args.putString("extra_dev_ID", device.getDeviceID());
		Intent intent = new Intent();
		intent.setClass(mActivity, DeviceDetailsActivity.class);
		if (args != null) {
			intent.putExtras(args);
		}
		mActivity.startActivity(intent);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The area is read once here; a later change of the holder's current area does not reach
		// this fragment.
		this.areaEntity=AreaDataHolder.getInstance().getCurrentArea();
		initActionBar();
		deviceCache=DeviceCache.getInstance(mActivity);
		// The adapter starts with null data and is attached to the list in onViewCreated.
		deviceAdapter=new DeviceAreaAdapter(mActivity, null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.device_area_devices_content, null);
		// Injection fills the @ViewInject fields from this view; groundNameView and deviceListView
		// are null until it runs.
		ViewUtils.inject(this,view);
		return view;
	}

	public void onEventBackgroundThread(DeviceEvent event) {
		// Only the "refresh" and "remove" actions reload the list, and only with a current area;
		// all other device events are ignored.
		if(areaEntity!=null&&("refresh".equals(event.action)
			||"remove".equals(event.action))){
			loadDevices();
		}
	}

	@Override
	public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		if(areaEntity!=null){
			// The header is the area name followed directly by the device title string, with no
			// separator in between.
			groundNameView.setText(areaEntity.getName()+getResources().getString(R.string.nav_device_title));
			deviceListView.setAdapter(deviceAdapter);
			deviceListView.setOnItemClickListener(new AreaDeviceItemClickListener(this));
			// This is the first load; later reloads come from device events.
			loadDevices();
		}
	}
}
