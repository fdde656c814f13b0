/*
 * Background task that sends one RSSI query for each device in the list the fragment's adapter
 * returned when the task was built. A null list sends nothing.
 */
package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.app.model.device.TalletroDevice;
import cc.talletro.smarthomev5.tools.SendMessage;

import java.util.List;

class ListRssiQueryTask implements Runnable {

	final DeviceFunctionFragment fragment;
	final List<TalletroDevice> devices;

	ListRssiQueryTask(
			DeviceFunctionFragment deviceFunctionFragment) {
		this.fragment = deviceFunctionFragment;
		devices = this.fragment.deviceAdapter.getData();
	}

	@Override
	public void run() {
		if (devices != null) {
			for (TalletroDevice device : devices) {
				SendMessage.sendQueryDevRssiMsg(device.getDeviceGwID(), device.getDeviceID(), true);
			}
		}
	}
}
