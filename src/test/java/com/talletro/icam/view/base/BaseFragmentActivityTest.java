/*
 * Runs a small subclass of BaseFragmentActivity that records each reply its two callbacks receive,
 * then drives it with route requests to the camera cloud and with SIP message broadcasts. Replies
 * come through main-thread messages, so each test idles the main looper before asserting, and the
 * recorded list is compared in full and in order.
 */
package com.talletro.icam.view.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talletro.icam.CameraHost;
import com.talletro.icam.SipAccountManager;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.server.CameraCloud;
import com.talletro.siplibrary.api.SipMessageType;
import com.talletro.siplibrary.manage.SipMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    /** A camera screen that notes what reaches it. */
    public static class Probe extends BaseFragmentActivity {
        /**
         * One entry per callback, in arrival order: the command or type, the boolean, and for SIP
         * also the xml.
         */
        final List<String> replies = new ArrayList<>();

        @Override
        protected void DataReturn(boolean result, RouteCommand command, String info) {
            // super runs first so the base class's own handling still happens before the reply is
            // recorded.
            super.DataReturn(result, command, info);
            replies.add(command + " " + result);
        }

        @Override
        protected void SipDataReturn(boolean response, SipMessageType type, String sip_xml,
                String contentType, String body) {
            super.SipDataReturn(response, type, sip_xml, contentType, body);
            replies.add(type + " " + response + " " + sip_xml);
        }
    }

    private Probe probe;

    @Before
    public void setUp() {
        CameraHost.setUpStart(RuntimeEnvironment.getApplication());
        probe = Robolectric.buildActivity(Probe.class).setup().get();
    }

    @Test
    public void onlyStatusOneRepliesArriveAsSuccess() {
        String auth = SipAccountManager.getInstance().getUserInfo().getAuth();
        // A stale auth is expected to fail; the true flag shows a dialog, which must be gone once
        // the reply has been handled on the main looper.
        probe.sendRequest(RouteCommand.DEVICE_LIST, RequestBuilder.buildDeviceListParams("cmic", "stale"), true);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        probe.sendRequest(RouteCommand.DEVICE_LIST, RequestBuilder.buildDeviceListParams("cmic", auth), false);
        shadowOf(Looper.getMainLooper()).idle();
        // With the cloud unreachable, the same request that just succeeded is expected to come
        // back as a failure.
        CameraCloud.setReachable(false);
        probe.sendRequest(RouteCommand.DEVICE_LIST, RequestBuilder.buildDeviceListParams("cmic", auth), false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("DEVICE_LIST false", "DEVICE_LIST true", "DEVICE_LIST false"), probe.replies);
    }

    @Test
    public void sipRequestsAndFailedResponsesReachTheScreen() {
        String notify = "<cmd>NOTIFY_WEB_ACCOUNT_INFO</cmd>";
        // Expected order: the first message arrives as NOTIFY_WEB_ACCOUNT_INFO with true, the 486
        // reply with a null type and false, the 200 reply with another cmd not at all, and the 200
        // account notice with false.
        probe.sendBroadcast(message(new SipMessage(1, "", "sip:cam@sip.example", "sip:me@sip.example", "text/xml", notify)));
        probe.sendBroadcast(message(new SipMessage(2, "486", "sip:cam@sip.example", "sip:me@sip.example", "text/xml", "<cmd>other</cmd>")));
        // A 200 response is only handed on for an account notice.
        probe.sendBroadcast(message(new SipMessage(2, "200", "sip:cam@sip.example", "sip:me@sip.example", "text/xml", "<cmd>other</cmd>")));
        probe.sendBroadcast(message(new SipMessage(2, "200", "sip:cam@sip.example", "sip:me@sip.example", "text/xml", notify)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("NOTIFY_WEB_ACCOUNT_INFO true " + notify, "null false <cmd>other</cmd>",
                "NOTIFY_WEB_ACCOUNT_INFO false " + notify), probe.replies);
    }

    /**
     * Wraps a message in the broadcast action and extra key that the probe's receiver is given.
     */
    private static Intent message(SipMessage message) {
        return new Intent("com.talletro.siplibrary.service.MESSAGE_RECEIVED").putExtra("SipMessage", message);
    }
}
