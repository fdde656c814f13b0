package com.talletro.icam.wifi.util;

import com.talletro.icam.bean.DeviceWifiConfig;
import com.talletro.icam.utils.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the cameras' answer to getAllDeviceInformation: one DeviceWifiConfig per element of
 * "data", its MAC address holding the "item"'s SIP account ("cmic…@domain") and its address the
 * element's "ip". A reply that can't be read gives an empty list.
 */
public class WifiConfigParser {

	public static List<DeviceWifiConfig> parse(String json) {
		List<DeviceWifiConfig> configs = new ArrayList<DeviceWifiConfig>();
		try {
			JSONArray data = new JSONObject(json).optJSONArray("data");
			for (int i = 0; data != null && i < data.length(); i++) {
				JSONObject element = data.getJSONObject(i);
				DeviceWifiConfig config = new DeviceWifiConfig();
				config.setMacAddress(CommonUtils.getParamValue(element.optString("item"), "sipaccount"));
				config.setIpAddress(element.optString("ip"));
				configs.add(config);
			}
		} catch (JSONException e) {
			CommonUtils.log("device information not read: " + json);
		}
		return configs;
	}
}
