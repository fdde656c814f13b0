/*
 * Checks MainActivity's sign-in dialog against a gateway set up in NetSDK with id GW0001 and
 * password 123456. Each test opens screens through start() and fills and presses the latest dialog
 * through signin(). Results that the app posts to the main thread are delivered by idling the main
 * looper. The outcome is read from the shared AccountManager and GatewayInfoDao instances, and
 * from the toast and dialog that Robolectric recorded last.
 */
package cc.talletro.smarthomev5.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cc.boleni.smarthomev5.R;
import cc.talletro.ihome.wan.NetSDK;
import cc.talletro.ihome.wan.entity.GatewayInfo;
import cc.talletro.smarthomev5.Screens;
import cc.talletro.smarthomev5.dao.GatewayInfoDao;
import cc.talletro.smarthomev5.tools.AccountManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final List<ActivityController<MainActivity>> screens = new ArrayList<ActivityController<MainActivity>>();

    @Before
    public void setUpGateway() {
        // Runs before each test; these are the only id and password that sign in.
        NetSDK.setUpGateway("GW0001", "123456");
    }

    /** Left subscribed, a main screen would answer the sign-ins of later tests. */
    @After
    public void closeScreens() {
        for (ActivityController<MainActivity> screen : screens) {
            // Each screen goes through pause, stop and destroy, in the order Android would use.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void startSignsInThroughTheDialogAndShowsTheDevicesTab() {
        MainActivity activity = start();

        // A wrong password gives the password-error toast, leaves the gateway unconnected, and
        // puts up a new dialog in place of the first.
        Dialog dialog = signin("GW0001", "wrong", true);
        // Idling runs the sign-in result that was posted to the main thread, before the toast is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.login_password_error), ShadowToast.getTextOfLatestToast());
        assertFalse(AccountManager.getAccountManger().isConnectedGW);
        assertNotSame(dialog, ShadowDialog.getLatestDialog());

        signin("GW0001", "123456", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AccountManager.getAccountManger().isConnectedGW);
        TextView title = (TextView) activity.findViewById(R.id.action_bar_title);
        assertEquals(activity.getString(R.string.nav_device_title), title.getText().toString());
        assertTrue(activity.findViewById(R.id.config_device_lv).isShown());
        assertTrue(activity.findViewById(R.id.navigation_device).isShown());
        assertTrue(activity.findViewById(R.id.navigation_setting).isShown());
        // With remember checked, the gateway's password is stored and read back from the DAO.
        List<GatewayInfo> remembered = GatewayInfoDao.getInstance().queryGateways(new GatewayInfo());
        assertEquals("123456", remembered.get(0).getGwPwd());
    }

    @Test
    public void rememberedGatewaySignsInAtStartAndAnUnknownOneIsRefused() {
        start();
        // An id the NetSDK setup does not know gives the connect-failure hint.
        signin("GW0009", "123456", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.login_connect_fail_hint), ShadowToast.getTextOfLatestToast());
        signin("GW0001", "123456", true);
        assertTrue(AccountManager.getAccountManger().isConnectedGW);

        // A second start with the remembered gateway signs in by itself: no new dialog appears, so
        // the latest one is the same.
        Dialog last = ShadowDialog.getLatestDialog();
        start();
        assertTrue(AccountManager.getAccountManger().isConnectedGW);
        assertEquals(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void gatewayNotRememberedAsksForItsPasswordAgain() {
        start();
        signin("GW0001", "123456", false);
        // Without remember, the gateway is still stored, but with a null password.
        assertNull(GatewayInfoDao.getInstance().queryGateways(new GatewayInfo()).get(0).getGwPwd());

        start();
        // On the next start the dialog appears again with the gateway id already filled in.
        EditText gwID = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.signin_gw_id);
        assertEquals("GW0001", gwID.getText().toString());
    }

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private MainActivity start() {
        screens.add(Robolectric.buildActivity(MainActivity.class).setup());
        return screens.get(screens.size() - 1).get();
    }

    /** Fills the latest sign-in dialog and presses its sign-in button. */
    private static Dialog signin(String gwID, String password, boolean remember) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.signin_gw_id)).setText(gwID);
        ((EditText) dialog.findViewById(R.id.signin_gw_pwd)).setText(password);
        ((CheckBox) dialog.findViewById(R.id.signin_remember)).setChecked(remember);
        // The button is found by its text, and Screens.click climbs to a parent with a click
        // listener.
        Screens.click(dialog.getWindow().getDecorView(), dialog.getContext().getString(R.string.login_login));
        return dialog;
    }
}
