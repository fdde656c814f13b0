/*
 * Shows the cameras of the gateway's camera account as rows and answers the add icon with a QR
 * scan. loadCameras(true) runs on each resume and each tab showing. If the saved camera login
 * belongs to another gateway or has no auth, it logs in through WLCameraOperationManager once and
 * retries with logIn false, so a failed login ends in an empty list instead of a loop. With a
 * usable login it starts the SIP stack, asks the route server for the device list and hands the
 * result to showCameras. showCameras releases the old rows before it builds new
 * MonitorCameraController rows.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.monitor.MonitorQRScanActivity;
import cc.talletro.smarthomev5.entity.CameraInfo;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;
import cc.talletro.smarthomev5.tools.AccountManager;
import cc.talletro.smarthomev5.tools.ActionBarCompat;
import cc.talletro.smarthomev5.tools.WLCameraOperationManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.model.UserInfo;
import com.talletro.icam.utils.CommonUtils;
import com.talletro.routelibrary.common.RequestBuilder;
import com.talletro.routelibrary.common.RouteCommand;
import com.talletro.routelibrary.common.RouteError;
import com.talletro.routelibrary.controller.RouteCallback;
import com.talletro.routelibrary.controller.RouteManager;
import com.talletro.siplibrary.manage.SipProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The monitor tab: the cameras of the gateway's camera account, each opening its view, and the add
 * icon, which scans a camera's QR code. A scanned 16-character id is a camera still to be set up
 * (WLCameraOperationManager by its type); a 20-character one is a camera on the cloud, checked
 * for its binding and offered for binding to the gateway's account when nobody holds it.
 */
public class MonitorFragment extends TalletroFragment {
    /**
     * Request code of the QR scan activity, matched again in onActivityResult.
     */
    static final int REQUEST_SCAN = 1;

    /**
     * Row controllers of the list now shown, kept so each can be released when the list is rebuilt
     * or the fragment is destroyed.
     */
    private final List<CameraBaseController> controllers = new ArrayList<CameraBaseController>();
    private WLCameraOperationManager cameraManager;
    private LinearLayout cameraList;
    private View emptyHint;

    /** The SIP account of the camera account, registered on first use. */
    public static SipProfile getAccount() {
        return SipAccountManager.getInstance().getAccount();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A shared manager instance whose data is initialised on each fragment creation, before
        // any login or scan result uses it.
        cameraManager = WLCameraOperationManager.getInstance(mActivity);
        cameraManager.initData();
        setupActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monitor, container, false);
        cameraList = (LinearLayout) view.findViewById(R.id.monitor_camera_list);
        emptyHint = view.findViewById(R.id.monitor_empty_hint);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadCameras();
    }

    @Override
    public void onShow() {
        super.onShow();
        // The shared manager is pointed at this activity again before any login or scan result on
        // this showing uses it.
        cameraManager.setContext(mActivity);
        setupActionBar();
        loadCameras();
    }

    /**
     * Runs on create and on each onShow, because the action bar is shared with other screens that
     * reset it.
     */
    final void setupActionBar() {
        mActivity.resetActionMenu();
        getSupportActionBar().setDisplayShowMenuEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.home_camera_monitor));
        getSupportActionBar().setRightIcon(R.drawable.common_use_add);
        getSupportActionBar().setRightMenuClickListener(new ActionBarCompat.OnRightMenuClickListener() {
            @Override
            public void onClick(View v) {
                // The scanned id comes back through onActivityResult under REQUEST_SCAN.
                startActivityForResult(new Intent(mActivity, MonitorQRScanActivity.class), REQUEST_SCAN);
            }
        });
    }

    final void loadCameras() {
        loadCameras(true);
    }

    /**
     * Lists the cameras of the saved camera login when it is the signed-in gateway's; else that
     * gateway's camera account logs in first (when logIn), as the bind offer does.
     */
    private void loadCameras(boolean logIn) {
        // The login counts as usable only when there is user info with a non-empty auth and the
        // gateway id saved under accuontName in spConfig equals the signed-in gateway's id.
        UserInfo user = SipAccountManager.getInstance().getUserInfo();
        if (user == null || TextUtils.isEmpty(user.getAuth()) || !AccountManager.getAccountManger().mCurrentInfo.getGwID()
                .equals(mActivity.getSharedPreferences("spConfig", Context.MODE_PRIVATE).getString("accuontName", ""))) {
            // On the retry after a login attempt the list is shown empty instead of logging in
            // again, so each load tries at most one login.
            if (!logIn) {
                showCameras(new ArrayList<CameraInfo>());
                return;
            }
            cameraManager.loginWLCamera(new RouteCallback() {
                @Override
                public void OnSuccess(RouteCommand command, String body) {
                    // The reply goes to the manager's task listener first; after that the check
                    // above runs again with logIn false.
                    cameraManager.getTaskResultListener().OnSuccess(command, body);
                    loadCameras(false);
                }

                @Override
                public void OnFail(RouteCommand command, RouteError error) {
                    // A failed login also rechecks once, which shows the empty list unless an
                    // earlier login already passes the check.
                    loadCameras(false);
                }
            });
            return;
        }
        // The camera views call over the camera account's SIP account, registered from here on.
        SipAccountManager.getInstance().startSipStack();
        // Called only for the first-use registration, so the SIP account is ready before a camera
        // view calls; the returned profile is not kept.
        getAccount();
        // The device list is asked for the cmic type, with the login's auth token.
        RouteManager.getInstance().request(mActivity, RouteCommand.DEVICE_LIST,
                RequestBuilder.buildDeviceListParams("cmic", user.getAuth()), new RouteCallback() {
                    @Override
                    public void OnSuccess(RouteCommand command, String body) {
                        JSONObject reply = JSON.parseObject(body);
                        List<CameraInfo> cameras = new ArrayList<CameraInfo>();
                        // Only status 1 fills the list, and every other status shows the empty
                        // hint. Rows from binding_data come before rows from auth_data.
                        if (reply.getIntValue("status") == 1) {
                            for (Object camera : reply.getJSONArray("binding_data")) {
                                cameras.add((CameraInfo) CommonUtils.parseJson(CameraInfo.class, camera.toString()));
                            }
                            for (Object camera : reply.getJSONArray("auth_data")) {
                                cameras.add((CameraInfo) CommonUtils.parseJson(CameraInfo.class, camera.toString()));
                            }
                        }
                        showCameras(cameras);
                    }

                    @Override
                    public void OnFail(RouteCommand command, RouteError error) {
                        // A failed request shows an empty list, which also removes any rows left
                        // from an earlier load.
                        showCameras(new ArrayList<CameraInfo>());
                    }
                });
    }

    final void showCameras(List<CameraInfo> cameras) {
        // A reply that arrives before onCreateView has set the list is dropped.
        if (cameraList == null) {
            return;
        }
        // Old rows are released before they are dropped, so a download dialog opened from a row is
        // dismissed.
        for (CameraBaseController controller : controllers) {
            controller.release();
        }
        controllers.clear();
        cameraList.removeAllViews();
        for (CameraInfo camera : cameras) {
            CameraBaseController controller = new MonitorCameraController(mActivity, camera);
            controllers.add(controller);
            cameraList.addView(controller.createView());
        }
        // For example, one binding entry and two auth entries give three rows and hide the hint,
        // while zero cameras show it.
        emptyHint.setVisibility(cameras.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            // The id is trimmed, so stray spaces or a newline do not change its length test below.
            onScanResult(data.getStringExtra("RESULT_UID").trim());
        }
    }

    final void onScanResult(String uid) {
        cameraManager.setContext(mActivity);
        // A 20-character id is stored on the manager and checked on the server in lower case, with
        // the manager's task listener taking the reply. Every other length, not only 16, goes to
        // the gateway-id handling.
        if (uid.length() == 20) {
            cameraManager.completeWLCameraId = uid;
            RouteManager.getInstance().request(mActivity, RouteCommand.BINDING_CHECK,
                    RequestBuilder.bindingCheck(mActivity, uid.toLowerCase()), cameraManager.getTaskResultListener());
        } else {
            cameraManager.judgeAndOperateWLCameraGwId(uid);
        }
    }

    @Override
    public void onDestroy() {
        // Releases each row so that no download dialog outlives the fragment.
        for (CameraBaseController controller : controllers) {
            controller.release();
        }
        super.onDestroy();
    }
}
