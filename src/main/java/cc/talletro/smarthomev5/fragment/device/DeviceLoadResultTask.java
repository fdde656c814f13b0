/*
 * Second half of a device load, run on the UI thread. It converts the list found by DeviceLoadTask
 * through HeadDeviceConverter and hands it, with the search flag, to the fragment's updateView.
 */
package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.app.model.device.TalletroDevice;

import java.util.List;

class DeviceLoadResultTask implements Runnable {

	final DeviceLoadTask task;
	final List<TalletroDevice> result;
	final boolean isSearching;

	DeviceLoadResultTask(DeviceLoadTask deviceLoadTask, List<TalletroDevice> result, boolean isSearching) {
		this.task = deviceLoadTask;
		this.result = result;
		this.isSearching = isSearching;
	}

	@Override
	public void run() {
	    task.fragment.updateView(new HeadDeviceConverter().convert(result), isSearching);
	}

}
