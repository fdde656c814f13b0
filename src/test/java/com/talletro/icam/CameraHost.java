package com.talletro.icam;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import cc.talletro.ihome.wan.entity.GatewayInfo;
import cc.talletro.smarthomev5.Screens;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.WLCameraOperationManager;

import com.talletro.routelibrary.server.CameraCloud;
import com.talletro.siplibrary.server.SipServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The host's part for the camera module: sets up the cloud and SIP stand-ins' accounts and
 * cameras, then logs the camera account in through the smart-home side's WLCameraOperationManager,
 * as the monitor tab does before the camera screens open.
 */
public final class CameraHost {
    public static final String USER = "camera-owner";
    public static final String PASSWORD = "secret-1";
    public static final String FRIEND = "camera-friend";
    public static final String BOUND = "cmic0000000000000001";
    public static final String SHARED = "cmic0000000000000002";

    private CameraHost() {
    }

    /** The start's account: one bound camera, online and on the LAN, and one a friend shares. */
    public static void setUpStart(Context context) {
        CameraCloud.reset();
        SipServer.reset();
        CameraCloud.addAccount(USER, PASSWORD);
        CameraCloud.addAccount(FRIEND, "secret-2");
        SipServer.Camera bound = SipServer.addCamera(BOUND);
        bound.online = true;
        bound.lan = true;
        CameraCloud.bind(BOUND, "Front door", USER, true);
        SipServer.addCamera(SHARED).online = true;
        CameraCloud.bind(SHARED, "Garden", FRIEND, false);
        CameraCloud.share(SHARED, USER);
        login(context, USER, PASSWORD);
    }

    /**
     * Logs the camera account in as the monitor tab does, from a smart-home screen: the gateway's
     * id and password are its login, and the bind dialog's OK sends it (WLCameraOperationManager);
     * the caller opens the camera list itself.
     */
    public static void login(Context context, String user, String password) {
        GatewayInfo gateway = new GatewayInfo();
        gateway.setGwID(user);
        gateway.setGwPwd(password);
        AccountManager.getAccountManger().switchAccount(gateway);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class).setup().get();
        WLCameraOperationManager manager = WLCameraOperationManager.getInstance(screen);
        manager.initData();
        manager.showAddWlCameraDialog();
        Screens.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(android.R.string.ok));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).getNextStartedActivity();
    }

    /** Opens the camera list's menu by its button on the screen, and taps the menu's item of that text. */
    public static void pickFromMenu(Activity list, String item) {
        View button = list.findViewById(R.id.titlebar_menu);
        assertTrue(button.isShown() && button.getWidth() > 0);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        View view = Screens.find(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]), item);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> menu = (AdapterView<?>) view.getParent();
        menu.performItemClick(view, menu.getPositionForView(view), 0);
    }

    /**
     * Asserts that the view shows its whole text on a line at the test phone's size: it is shown,
     * with room for half an em a character (the test host measures no glyphs).
     */
    public static void assertWhole(TextView view) {
        String text = view.getText().toString();
        assertTrue(text + " hidden", view.isShown());
        assertTrue(text + " cut", view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight()
                >= text.length() * view.getTextSize() / 2);
    }

    /** The lowest contrast ratio (WCAG) of colour on back, with back over any picture (black to white). */
    public static double contrast(int colour, int back) {
        double lowest = 21;
        for (int picture : new int[] {Color.BLACK, Color.WHITE}) {
            int under = over(back, picture);
            double a = Color.luminance(over(colour, under)) + 0.05;
            double b = Color.luminance(under) + 0.05;
            lowest = Math.min(lowest, Math.max(a, b) / Math.min(a, b));
        }
        return lowest;
    }

    private static int over(int top, int under) {
        float a = Color.alpha(top) / 255f;
        return Color.rgb(Math.round(Color.red(top) * a + Color.red(under) * (1 - a)),
                Math.round(Color.green(top) * a + Color.green(under) * (1 - a)),
                Math.round(Color.blue(top) * a + Color.blue(under) * (1 - a)));
    }

    /** Delivers what waits on the main thread (broadcasts), waits for the SIP tasks that queued, then runs what they posted. */
    public static void waitForSip() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        final CountDownLatch done = new CountDownLatch(1);
        SipAccountManager.getInstance().executor.execute(new Runnable() {
            public void run() {
                done.countDown();
            }
        });
        done.await(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
