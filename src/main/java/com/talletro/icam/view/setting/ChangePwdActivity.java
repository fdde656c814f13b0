/*
 * Changes the account password. onClick checks the three inputs in a fixed order and, if all pass,
 * sends a USER_EDIT_PASSWORD request. On success, DataReturn stores the new password encrypted in
 * "spConfig", updates the SIP account and posts message 1 to ChangePwdHandler. The back button
 * also posts message 1, and onDestroy removes any that are pending.
 */
package com.talletro.icam.view.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talletro.icam.AnimResources;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.utils.PasswordValidator;
import com.talletro.icam.utils.ValidationResult;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.icam.widget.CustomToast;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;

public class ChangePwdActivity extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Receives message 1 after back (50 ms) and after a successful change (500 ms).
	 */
	private Handler handler = new ChangePwdHandler(this);

	SharedPreferences prefs;
	private Button backButton;
	private Button sureButton;

	private EditText oldPwdInput;
	private EditText newPwdInput;
	private EditText confirmPwdInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_change_pwd);

		prefs = getSharedPreferences("spConfig", Context.MODE_PRIVATE);
		initViews();
		initListeners();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		TextView title = (TextView) findViewById(ResourceIds.titlebar_title);
		title.setText(StringResourceIds.change_pwd);
		oldPwdInput = (EditText) findViewById(ResourceIds.et_old_pwd);
		newPwdInput = (EditText) findViewById(ResourceIds.et_new_pwd);
		confirmPwdInput = (EditText) findViewById(ResourceIds.et_new_pwd_again);
		backButton = (Button) findViewById(ResourceIds.titlebar_back);
		sureButton = (Button) findViewById(ResourceIds.btn_sure);

		// 如果是第三方登陆,免输原密码直接修改
		if (prefs.getBoolean("is_third_login", false)) {
			oldPwdInput
					.setText(CommonUtils.decrypt(prefs.getString("password", ""), "PASSWORD_ENCRYPTION_KEY"));
			oldPwdInput.setVisibility(View.GONE);
			CustomToast.show(this, "第三方登陆,免输原密码直接修改");
		}
	}

	/**
	 * 初始化监听
	 */
	private void initListeners() {
		backButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}

	@Override
	protected void DataReturn(boolean isSuccess, RouteCommand command, String data) {
		// Only a successful USER_EDIT_PASSWORD reply is handled here; failures and other commands
		// get only the superclass call.
		super.DataReturn(isSuccess, command, data);
		if (isSuccess) {
			switch (command) {
			case USER_EDIT_PASSWORD:
				CustomToast.show(ChangePwdActivity.this, StringResourceIds.change_pwd_success);
				// Encrypted with the same key that initViews uses to decrypt it, so a later
				// third-party session fills in this new value.
				prefs.edit()
						.putString("password",
								CommonUtils.encrypt(newPwdInput.getText().toString(), "PASSWORD_ENCRYPTION_KEY"))
						.commit();
				// The new password is also handed to the SIP account manager, and the account is
				// then refreshed.
				SipAccountManager.getInstance().setSipPassword(newPwdInput.getText().toString());
				SipAccountManager.getInstance().refreshAccount();
				handler.sendEmptyMessageDelayed(1, 500);
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(AnimResources.push_left_in, AnimResources.push_right_out);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.titlebar_back) {
			CommonUtils.hideKeyboard(this);
			handler.sendEmptyMessageDelayed(1, 50);
		} else if (id == ResourceIds.btn_sure) {
			CommonUtils.hideKeyboard(this);
			// The inputs are trimmed, so a password of only spaces counts as empty.
			String oldPwd = oldPwdInput.getText().toString().trim();
			String newPwd = newPwdInput.getText().toString().trim();
			String confirmPwd = confirmPwdInput.getText().toString().trim();

			// Runs before the emptiness checks, so this message is shown even when other fields
			// are blank. An account without a phone number skips it.
			if (newPwd.equals(SipAccountManager.getInstance().getUserInfo().getPhone())) {
				CustomToast.show(ChangePwdActivity.this, StringResourceIds.pwd_equal_phonenum);
				return;
			}
			if (TextUtils.isEmpty(oldPwd)) {
				CustomToast.show(ChangePwdActivity.this, StringResourceIds.input_old_pwd);
				CommonUtils.showSoftKeyboard(ChangePwdActivity.this, oldPwdInput);
				return;
			} else if (TextUtils.isEmpty(newPwd)) {
				CustomToast.show(ChangePwdActivity.this, StringResourceIds.input_pwd);
				CommonUtils.showSoftKeyboard(ChangePwdActivity.this, newPwdInput);
				return;
			} else if (TextUtils.isEmpty(confirmPwd)) {
				CustomToast.show(ChangePwdActivity.this, StringResourceIds.input_pwd_again);
				CommonUtils.showSoftKeyboard(ChangePwdActivity.this, confirmPwdInput);
				return;
			}
			// After the empty checks, the order is: same as old, then mismatch with the
			// confirmation, then the PasswordValidator rules; the first failure shows its toast
			// and stops.
			if (oldPwd.equals(newPwd)) {
				CustomToast.show(ChangePwdActivity.this, StringResourceIds.pwd_equal_old);
				return;
			}
			if (!newPwd.equals(confirmPwd)) {
				CustomToast.show(ChangePwdActivity.this, StringResourceIds.pwd_not_equal);
			} else {
				ValidationResult result = PasswordValidator.validate(newPwd, ChangePwdActivity.this);
				if (!result.isValid()) {
					CustomToast.show(ChangePwdActivity.this, result.getMessage());
					return;
				} else {
					// The account name is read from the "accuontName" key as spelled; an empty
					// string is sent if none is stored.
					String accuontName = prefs.getString("accuontName", "");
					// The reply for this command is handled in DataReturn.
					sendRequest(RouteCommand.USER_EDIT_PASSWORD,
							RequestBuilder.buildUserPasswordParams("edit", oldPwd, accuontName, newPwd), true);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending message 1 so it is not handled after the activity is destroyed.
		handler.removeMessages(1);
	}
}
