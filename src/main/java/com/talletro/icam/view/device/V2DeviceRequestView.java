/*
 * Screen for sending a user's access request for a device. The device id comes from the starting
 * intent, and the typed text is posted as BINDING_AUTH_REQUEST. DataReturn handles the reply: it
 * sends a SIP request message to the user named in the reply, reports success, uploads a
 * BINDING_AUTH_UPLOAD record, and returns to BackHomeEmptyActivity with the screens above it
 * cleared. Any unsuccessful reply shows send_fail.
 */
package com.talletro.icam.view.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.StringResourceIds;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.icam.view.base.BaseFragmentActivity;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.siplibrary.api.SipMessageBuilder;
import com.talletro.siplibrary.manage.SipManager;

import org.json.JSONException;
import org.json.JSONObject;

public class V2DeviceRequestView extends BaseFragmentActivity implements OnClickListener {
    /**
     * Set once in onCreate from the deviceId extra.
     */
    private String deviceId;
    private EditText requestContentInput;
    /**
     * Package-visible, so classes in this package, such as the watcher that is given this
     * activity, can reach it.
     */
    TextView wordLimitView;
    private Button sendButton;
    /**
     * Null unless a device id was supplied.
     */
    private SipAccountManager accountManager;
    static int countdownSeconds = 60;

    private void bindViews() {
        this.requestContentInput = (EditText) findViewById(ResourceIds.et_request_content);
        this.wordLimitView = (TextView) findViewById(ResourceIds.tv_word_limit);
        this.sendButton = (Button) findViewById(ResourceIds.btn_send);
    }

    private void loadDeviceIdFromIntent() {
        this.deviceId = getIntent().getStringExtra("deviceId");
        if (TextUtils.isEmpty(this.deviceId)) {
            // finish() does not stop onCreate, so setListeners still runs. With accountManager
            // null, the send button then has no effect.
            finish();
        } else {
            this.accountManager = SipAccountManager.getInstance();
        }
    }

    private void setListeners() {
        this.sendButton.setOnClickListener(this);
        this.requestContentInput.addTextChangedListener(new WordLimitWatcher(this));
    }

    @Override
    protected String getActivityTitle() {
        return getResources().getString(StringResourceIds.request_view);
    }

    @Override
    protected OnClickListener getLeftClick() {
        return this;
    }
    
    @Override
    protected void setViewContent() {
        setContentView(LayoutIds.activity_v2_request_view_device);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the listeners that use them are set.
        bindViews();
        loadDeviceIdFromIntent();
        setListeners();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title bar's back button arrives here because getLeftClick returns this activity.
        if (id == ResourceIds.titlebar_back) {
            finish();
        } else if (id == ResourceIds.btn_send) {
            String requestContent = this.requestContentInput.getText().toString();
            // Text made only of whitespace is not empty, so it is still sent.
            if (TextUtils.isEmpty(requestContent)) {
                showMsg(StringResourceIds.please_input_desc);
            } else if (this.accountManager != null && this.accountManager.getAccount() != null) {
                sendRequest(RouteCommand.BINDING_AUTH_REQUEST, RequestBuilder.bindingAuthRequest(this.deviceId,
                        requestContent, this.accountManager.getUserInfo().getAuth()), true);
            }
        }
    }

    @Override
    protected void DataReturn(boolean success, RouteCommand command, String message) {
        super.DataReturn(success, command, message);
        // Only a successful BINDING_AUTH_REQUEST reply is handled. Other successful commands
        // return without a message, and every failed reply falls through to send_fail.
        if (success) {
            switch (command) {
                case BINDING_AUTH_REQUEST:
                    try {
                        // If the reply is no JSON or lacks sip_username or sip_domain, no SIP
                        // message is sent and it ends at send_fail, without upload or navigation.
                        JSONObject json = new JSONObject(message);
                        String sipName = json.getString("sip_username");
                        String sipDomain = json.getString("sip_domain");
                        String to = CommonUtils.getSipUser(sipName, sipDomain);
                        // For to "x" and sipDomain "d", toUri is "sip:x@d".
                        String toUri = "sip:" + to + "@" + sipDomain;
                        // Without an account the SIP message is skipped, yet the flow below still
                        // reports success.
                        if (this.accountManager != null && this.accountManager.getAccount() != null) {
                            SipManager.getInstance().sendMessage(to, SipMessageBuilder.buildMessage(toUri, this.deviceId, "request", ""), this.accountManager.getAccount());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        break;
                    }
                    // Reached only when the reply parsed.
                    showMsg(StringResourceIds.oauth_send_success);
                    if (this.accountManager != null && this.accountManager.getAccount() != null) {
                        sendRequest(RouteCommand.BINDING_AUTH_UPLOAD, RequestBuilder.bindingAuthUpload(this.deviceId,
                                "request", null, this.accountManager.getUserInfo().getAuth()), false);
                    }
                    // Clear-top returns to an existing BackHomeEmptyActivity and removes the
                    // screens above it. finishActivity is passed for that screen to read.
                    Intent intent = new Intent(this, BackHomeEmptyActivity.class);
                    intent.putExtra("finishActivity", true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                    return;
                default:
                    return;
            }
        }
        showMsg(StringResourceIds.send_fail);
    }
}
