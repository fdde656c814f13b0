/*
 * Background task that sends one RSSI query for the details fragment's device, using its gateway
 * and device IDs; nothing is sent when the device is null.
 */
package cc.talletro.smarthomev5.fragment.device;

import cc.talletro.smarthomev5.tools.SendMessage;

class RssiQueryTask implements Runnable {

	final RefreshMenuItem menuItem;

	RssiQueryTask(RefreshMenuItem refreshMenuItem) {
		this.menuItem = refreshMenuItem;
	}

	@Override
	public void run() {
		if(menuItem.fragment.device != null){
			SendMessage.sendQueryDevRssiMsg(menuItem.fragment.device.getDeviceGwID()
					, menuItem.fragment.device.getDeviceID(), true);
		}
	}
}
