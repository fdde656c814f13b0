/*
 * Turns route command replies into calls to the fragment's onRouteResult. A JSON reply whose
 * status is 1 reports success with the raw data. Unparseable data reports failure with the data
 * prefixed by JsonException:. Failures and other statuses report nothing.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import org.json.JSONException;
import org.json.JSONObject;

import com.talletro.icam.utils.CommonUtils;
import com.talletro.routelibrary.controller.RouteCallback;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.common.RouteError;

class RouteResponseCallback implements RouteCallback {
	final DeviceGetWLCameraViewFragment fragment;

	RouteResponseCallback(DeviceGetWLCameraViewFragment owner) {
		this.fragment = owner;
	}

	@Override
	public void OnFail(RouteCommand command, RouteError error) {
	}

	@Override
	public void OnSuccess(RouteCommand command, String dataValue) {
		CommonUtils.log("base onsuccess "+command);
		try {
			JSONObject json = new JSONObject(dataValue);
			// optInt yields 0 when status is missing, so such replies are dropped.
			if (json.optInt("status") == 1) {
				fragment.onRouteResult(true,command,dataValue);
			}
		} catch (JSONException e) {
			fragment.onRouteResult(false,command,"JsonException:" + dataValue);
		}
	}
}
