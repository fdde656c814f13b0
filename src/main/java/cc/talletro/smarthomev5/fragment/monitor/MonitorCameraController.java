/*
 * Builds one camera's row for the monitor list and decides what a tap on it opens. An id starting
 * with cmic01 or cmic02 goes to the ICAM_PACKAGE app: it launches when installed, and otherwise an
 * UpdateCameraAPKManger download starts with registerDownloadListener hooked up. Any other id
 * opens MonitorWLShowView with the SIP user name, SIP domain and device id as extras. createView
 * must run before onStatusText, because it is what sets statusView.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.activity.monitor.MonitorWLShowView;
import cc.talletro.smarthomev5.entity.CameraInfo;
import cc.talletro.smarthomev5.tools.UpdateCameraAPKManger;

/**
 * A camera's row in the monitor tab. A tap opens the cloud camera view; a camera of the kinds
 * that the separate camera app shows (cmic01, cmic02) opens that app, which is downloaded and
 * installed first when it is missing.
 */
public class MonitorCameraController extends CameraBaseController {
    static final String ICAM_PACKAGE = "com.talletro.icam";

    private TextView statusView;

    public MonitorCameraController(BaseActivity activity, CameraInfo camera) {
        super(activity, camera);
    }

    @Override
    public View createView() {
        rootView = inflater.inflate(R.layout.monitor_camera_item, null);
        ((TextView) rootView.findViewById(R.id.monitor_camera_name)).setText(cameraInfo.getDevice_nick());
        statusView = (TextView) rootView.findViewById(R.id.monitor_camera_status);
        // An online flag of exactly 1 leaves the status text empty; any other value shows the
        // offline text.
        onStatusText(cameraInfo.getIs_online() == 1 ? "" : activity.getString(R.string.device_offline));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        return rootView;
    }

    @Override
    public void onStatusText(String textStatus) {
        statusView.setText(textStatus);
    }

    final void open() {
        String id = cameraInfo.getDevice_id();
        // A case-sensitive prefix test on the raw id, so an id such as cmic01abc also takes the
        // camera app path.
        if (id.startsWith("cmic01") || id.startsWith("cmic02")) {
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(ICAM_PACKAGE);
            if (launch != null) {
                activity.startActivity(launch);
            } else {
                // A new manager is made on each tap while the app is missing, and the listener is
                // registered before startDownload so it is in place when the download begins.
                updateManager = new UpdateCameraAPKManger(activity);
                registerDownloadListener();
                updateManager.startDownload();
            }
            return;
        }
        // The extra keys keep the spellings sipusename and sipsdomain, the same names the camera
        // view fragment reads.
        activity.startActivity(new Intent(activity, MonitorWLShowView.class)
                .putExtra("sipusename", cameraInfo.getSip_username())
                .putExtra("sipsdomain", cameraInfo.getSip_domain())
                .putExtra("deviceId", id));
    }

    @Override
    public void release() {
        // Null-checked and cleared, so a second release, as from both showCameras and onDestroy,
        // does nothing.
        if (downloadDialog != null) {
            downloadDialog.dismissDialog();
            downloadDialog = null;
        }
    }
}
