package com.talletro.icam;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.talletro.icam.utils.CommonUtils;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.common.RouteError;
import com.talletro.routelibrary.controller.RouteCallback;
import com.talletro.routelibrary.controller.RouteManager;
import com.talletro.routelibrary.server.CameraCloud;
import com.talletro.siplibrary.server.SipServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The host's part for the camera module: sets up the cloud and SIP stand-ins, and logs the camera
 * account in the way the smart-home side does before it opens the camera screens
 * (WLCameraOperationManager: set up the library, USER_V5_LOGIN, keep the reply and the password).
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

    public static void login(final Context context, final String user, final String password) {
        SipAccountManager.getInstance().init(context, "api.camera-server.example",
                "api.camera-server.example", "httpsPath");
        RouteManager.getInstance().request(context, RouteCommand.USER_V5_LOGIN,
                RequestBuilder.buildV5LoginParams(user, password), new RouteCallback() {
                    public void OnSuccess(RouteCommand command, String body) {
                        try {
                            if (new JSONObject(body).optInt("status") != 1) {
                                throw new IllegalStateException("login refused: " + body);
                            }
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        context.getSharedPreferences("spConfig", Context.MODE_PRIVATE).edit()
                                .putString("accuontName", user)
                                .putString("password", CommonUtils.encrypt(password, "PASSWORD_ENCRYPTION_KEY"))
                                .commit();
                        CommonUtils.saveUserInfo(context, body);
                    }

                    public void OnFail(RouteCommand command, RouteError error) {
                        throw new IllegalStateException("login failed: " + error);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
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
