/*
 * Drives the access-request flow across two accounts that share one fake cloud and SIP server. The
 * friend, logged in through CameraHost, sends a request from V2DeviceRequestView for the bound
 * camera; the owner's camera list is then started, its message tab shows the request, and the
 * owner accepts or declines it. The outcome is checked through CameraCloud's recorded requests,
 * the owner's SIP inbox and a device-list query made with whichever account logged in last.
 * startList tears down the previous list and its SIP stack before each new login.
 */
package com.talletro.icam.view.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talletro.icam.CameraHost;
import com.talletro.icam.R;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.view.main.MainActivity1;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.server.CameraCloud;
import com.talletro.siplibrary.server.SipServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** A friend asks the owner of the front-door camera for access; the owner answers in the message tab. */
@RunWith(RobolectricTestRunner.class)
public class AccessRequestTest {
    /**
     * Set by startList, which every test calls, so tearDown uses it without a null check.
     */
    private ActivityController<MainActivity1> list;
    private String ownerUuid;

    @Before
    public void setUp() throws Exception {
        CameraHost.setUpStart(RuntimeEnvironment.getApplication());
        // Read in setUp, while the owner's account is still the current one, so the owner's inbox
        // can be checked after the friend has logged in.
        ownerUuid = SipAccountManager.getInstance().getUserInfo().getUuid();
    }

    @After
    public void tearDown() throws Exception {
        list.pause().stop().destroy();
        SipAccountManager.getInstance().stopSipStack();
        CameraHost.waitForSip();
    }

    @Test
    public void aRequestReachesTheOwnerWhoAcceptsIt() throws Exception {
        V2DeviceRequestView request = askAsFriend();
        EditText message = (EditText) request.findViewById(R.id.et_request_content);
        // Sending with an empty message only shows the prompt toast and sends nothing.
        request.findViewById(R.id.btn_send).performClick();
        assertEquals(request.getString(R.string.please_input_desc), ShadowToast.getTextOfLatestToast());
        message.setText("Let me watch the door");
        // The counter shows typed length over the limit: "Let me watch the door" is 21 characters.
        assertEquals("21/60", ((TextView) request.findViewById(R.id.tv_word_limit)).getText().toString());
        request.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(request.getString(R.string.oauth_send_success), ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(request).getNextStartedActivity();
        assertEquals(BackHomeEmptyActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(request.isFinishing());
        // The cloud records the friend as the camera's requester, and the owner's SIP inbox holds
        // exactly one message.
        assertEquals(Arrays.asList(CameraHost.FRIEND), CameraCloud.requests(CameraHost.BOUND));
        assertEquals(1, SipServer.inbox(ownerUuid).size());

        MainActivity1 owner = startList(CameraHost.USER, CameraHost.PASSWORD);
        TextView count = (TextView) owner.findViewById(R.id.tv_msg_count);
        // Once the owner's list has loaded, its unread count shows the single request.
        assertEquals("1", count.getText().toString());
        owner.findViewById(R.id.rb_menu_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The message tab's fragment is found by the tag "2", and its list by the platform's list
        // id.
        ListView requests = (ListView) owner.getSupportFragmentManager().findFragmentByTag("2").getView()
                .findViewById(android.R.id.list);
        View row = requests.getAdapter().getView(0, null, requests);
        assertEquals(CameraHost.FRIEND, ((TextView) row.findViewById(R.id.tv_request_account)).getText().toString());
        assertEquals("Let me watch the door", ((TextView) row.findViewById(R.id.tv_request_desc)).getText().toString());
        row.findViewById(R.id.bt_accept_request).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(owner.getString(R.string.binding_response_accept), ShadowToast.getTextOfLatestToast());
        // Accepting clears the count to empty text and removes the request's row.
        assertEquals("", count.getText().toString());
        assertEquals(0, requests.getAdapter().getCount());

        CameraHost.login(RuntimeEnvironment.getApplication(), CameraHost.FRIEND, "secret-2");
        // After logging in as the friend again, the device list fetched with the friend's auth
        // contains the camera.
        assertTrue(friendSees(CameraHost.BOUND));
    }

    @Test
    public void aDeclinedRequestSharesNothing() throws Exception {
        V2DeviceRequestView request = askAsFriend();
        ((EditText) request.findViewById(R.id.et_request_content)).setText("Please");
        request.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity1 owner = startList(CameraHost.USER, CameraHost.PASSWORD);
        owner.findViewById(R.id.rb_menu_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView requests = (ListView) owner.getSupportFragmentManager().findFragmentByTag("2").getView()
                .findViewById(android.R.id.list);
        requests.getAdapter().getView(0, null, requests).findViewById(R.id.bt_decline_reques).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(owner.getString(R.string.binding_response_decline), ShadowToast.getTextOfLatestToast());
        // Declining leaves no recorded request, and the friend's device list lacks the camera.
        assertTrue(CameraCloud.requests(CameraHost.BOUND).isEmpty());
        CameraHost.login(RuntimeEnvironment.getApplication(), CameraHost.FRIEND, "secret-2");
        assertFalse(friendSees(CameraHost.BOUND));
    }

    /** The friend, signed in on the camera list, opens the request screen for the owner's camera. */
    private V2DeviceRequestView askAsFriend() throws Exception {
        // Starting the friend's camera list first means the request screen opens with that account
        // signed in and its SIP stack running.
        startList(CameraHost.FRIEND, "secret-2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V2DeviceRequestView.class)
                .putExtra("deviceId", CameraHost.BOUND);
        return Robolectric.buildActivity(V2DeviceRequestView.class, intent).setup().get();
    }

    private MainActivity1 startList(String user, String password) throws Exception {
        // The running list and its SIP stack are stopped and awaited before the next login, so the
        // second account starts on a fresh stack.
        if (list != null) {
            list.pause().stop().destroy();
            SipAccountManager.getInstance().stopSipStack();
            CameraHost.waitForSip();
        }
        CameraHost.login(RuntimeEnvironment.getApplication(), user, password);
        list = Robolectric.buildActivity(MainActivity1.class).setup();
        // Idling and then waiting for SIP lets the list finish loading, so its counts and tabs are
        // filled when it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        CameraHost.waitForSip();
        return list.get();
    }

    private static boolean friendSees(String camera) throws Exception {
        // Asks CameraCloud directly with the current account's auth, so the answer depends on the
        // most recent CameraHost.login.
        String reply = CameraCloud.answer(RouteCommand.DEVICE_LIST, RequestBuilder.buildDeviceListParams("cmic",
                SipAccountManager.getInstance().getUserInfo().getAuth()));
        return reply.contains(camera);
    }
}
