package com.talletro.icam.view.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.talletro.icam.ResourceIds;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.model.UserInfo;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.widget.CustomToast;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.common.RouteError;
import com.talletro.routelibrary.controller.RouteCallback;
import com.talletro.routelibrary.controller.RouteManager;
import com.talletro.siplibrary.api.SipMessageType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the camera screens: the SIP account manager and the signed-in user, cloud requests
 * whose replies come back through DataReturn, SIP messages through SipDataReturn, a loading
 * dialog and the title bar that the subclass's hooks describe.
 */
public class BaseFragmentActivity extends FragmentActivity {

	public SipAccountManager app;
	protected UserInfo userInfo;
	private ProgressDialog baseDialog;
	private CallStateReceiver callStateReceiver;

	private final RouteCallback routeCallback = new RouteCallback() {
		@Override
		public void OnSuccess(RouteCommand command, String body) {
			// Only replies whose status is 1 arrive as success.
			int status;
			try {
				status = new JSONObject(body).optInt("status");
			} catch (JSONException e) {
				status = 0;
			}
			DataReturn(status == 1, command, body);
		}

		@Override
		public void OnFail(RouteCommand command, RouteError error) {
			BaseFragmentActivity.this.OnFail(command, error);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = SipAccountManager.getInstance();
		userInfo = app.getUserInfo();
		callStateReceiver = new CallStateReceiver(this);
		registerReceiver(callStateReceiver, new IntentFilter("com.talletro.siplibrary.service.MESSAGE_RECEIVED"));
		setViewContent();
		TextView title = (TextView) findViewById(ResourceIds.titlebar_title);
		if (title != null && getActivityTitle() != null) {
			title.setText(getActivityTitle());
		}
		View back = findViewById(ResourceIds.titlebar_back);
		if (back != null) {
			back.setOnClickListener(getLeftClick() != null ? getLeftClick() : new View.OnClickListener() {
				public void onClick(View v) {
					finish();
				}
			});
		}
		View right = findViewById(ResourceIds.titlebar_right);
		if (right != null && getRightClick() != null) {
			right.setOnClickListener(getRightClick());
		} else if (right != null) {
			right.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(callStateReceiver);
		dismissBaseDialog();
		super.onDestroy();
	}

	/** Sets the screen's content; called from onCreate before the title bar is filled. */
	protected void setViewContent() {
	}

	protected String getActivityTitle() {
		return null;
	}

	/** The back button's action; null finishes the screen. */
	protected View.OnClickListener getLeftClick() {
		return null;
	}

	protected View.OnClickListener getRightClick() {
		return null;
	}

	public void sendRequest(RouteCommand command, String params, boolean showLoading) {
		if (showLoading) {
			showBaseDialog();
		}
		RouteManager.getInstance().request(this, command, params, routeCallback);
	}

	/** A cloud reply; a new login is kept as the user's before the subclass sees it. */
	protected void DataReturn(boolean result, RouteCommand command, String info) {
		dismissBaseDialog();
		if (result && command == RouteCommand.USER_V5_LOGIN) {
			CommonUtils.saveUserInfo(this, info);
			userInfo = app.getUserInfo();
		}
	}

	/** No reply came: handed on as a failed DataReturn. */
	public void OnFail(RouteCommand command, RouteError error) {
		CommonUtils.log("request " + command + " failed: " + error);
		DataReturn(false, command, String.valueOf(error));
	}

	/** Logs in again with the saved account and password; the reply comes as USER_V5_LOGIN. */
	public void reLogin() {
		SharedPreferences sp = getSharedPreferences("spConfig", Context.MODE_PRIVATE);
		sendRequest(RouteCommand.USER_V5_LOGIN, RequestBuilder.buildV5LoginParams(
				sp.getString("accuontName", ""),
				CommonUtils.decrypt(sp.getString("password", ""), "PASSWORD_ENCRYPTION_KEY")), false);
	}

	/** Makes sure the SIP account is registered, so that the screen can reach its camera. */
	protected void onSendSipRemoteAccess() {
		app.getAccount();
	}

	/** A SIP message for this screen: a request (true) or a failed response (false). */
	protected void SipDataReturn(boolean response, SipMessageType type, String sip_xml,
			String contentType, String body) {
		CommonUtils.log("sip " + type + " " + response);
	}

	public void showBaseDialog() {
		if (baseDialog == null) {
			baseDialog = new ProgressDialog(this);
			baseDialog.setCancelable(false);
		}
		baseDialog.show();
	}

	public void dismissBaseDialog() {
		if (baseDialog != null && baseDialog.isShowing()) {
			baseDialog.dismiss();
		}
	}

	public void showMsg(int resId) {
		CustomToast.show(this, resId);
	}
}
