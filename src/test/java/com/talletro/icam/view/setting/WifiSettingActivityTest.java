/*
 * Sets up the camera on the phone's home network through the Wi-Fi setting screen. The test adds a
 * "Home" router and a camera that starts on "Old", gives the phone Wi-Fi the Home network and the
 * camera's access point, and joins Home. It opens the screen with the device as the QR flow passes
 * it, picks the one listed router, types its password and confirms. The phone then moves to the
 * camera's access point; once time passes, the camera is online on Home, the phone is back on
 * Home, a success toast is shown and the screen finishes.
 */
package com.talletro.icam.view.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.talletro.icam.CameraHost;
import com.talletro.icam.PhoneWifi;
import com.talletro.icam.R;
import com.talletro.icam.model.Device;
import com.talletro.icam.widget.PullListView;
import com.talletro.lanlibrary.TalletroLANApi;
import com.talletro.siplibrary.server.SipServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WifiSettingActivityTest {

    @Test
    public void setsTheCameraOnThePickedRouterThroughItsAccessPoint() {
        String id = "cmic0300000000000d44";
        CameraHost.setUpStart(RuntimeEnvironment.getApplication());
        SipServer.addRouter("Home", "home-pass");
        SipServer.Camera camera = SipServer.addCamera(id);
        camera.router = "Old";
        // The access point's password is what getFourStringPassword gives for "0D44", the id's
        // last four characters in upper case.
        PhoneWifi wifi = new PhoneWifi(RuntimeEnvironment.getApplication())
                .network("Home", "home-pass", -50)
                .network(SipServer.accessPoint(id), TalletroLANApi.getFourStringPassword("0D44"), -60)
                .on("Home");
        // As the monitor's QR flow starts it.
        Device device = new Device();
        device.setDevice_id(id);
        WifiSettingActivity activity = Robolectric.buildActivity(WifiSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WifiSettingActivity.class).putExtra("device", device))
                .setup().get();
        // Lets the scan started by setup reach the router list.
        wifi.settle();
        PullListView routers = (PullListView) activity.findViewById(R.id.wifi_signal_list);
        // Header rows are left out of the count; the camera's access point is not listed, so only
        // Home remains.
        assertEquals(1, routers.getAdapter().getCount() - routers.getHeaderViewsCount());
        // Position headerCount is the first data row, Home.
        routers.performItemClick(null, routers.getHeaderViewsCount(), 0);
        assertEquals("Home", ((EditText) activity.findViewById(R.id.et_ssid)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_ssid_pwd)).setText("home-pass");
        activity.findViewById(R.id.btn_sure).performClick();
        wifi.settle();
        assertTrue(activity.configDialog.isShowing());
        // While the dialog shows, the phone has joined the camera's access point to hand it the
        // router.
        assertEquals(SipServer.accessPoint(id), wifi.current());
        // Moves the phone Wi-Fi's time on far enough for the camera to join Home and for the phone
        // to return to it.
        wifi.pass(10);
        assertEquals("Home", camera.router);
        assertTrue(camera.online);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.success_config_wifi_tips),
                ShadowToast.getTextOfLatestToast());
        assertEquals("Home", wifi.current());
        assertTrue(activity.isFinishing());
    }
}
