/*
 * Shows camera update download progress in a dialog stored on the controller. The first progress
 * call creates and shows the dialog, and every call updates it. At 100 or more the dialog closes
 * and installation starts. An error shows a toast and closes any open dialog.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import android.widget.Toast;

import cc.boleni.smarthomev5.R;
import cc.talletro.smarthomev5.fragment.setting.DownloadProgressDialog;
import cc.talletro.smarthomev5.tools.UpdateCameraAPKManger.NewVersionDownloadListener;

import com.yuantuo.customview.ui.WLToast;

class CameraUpdateProgressListener implements
		NewVersionDownloadListener {

	final CameraBaseController owner;

	CameraUpdateProgressListener(CameraBaseController owner) {
		this.owner = owner;
	}

	@Override
	public void processError(Exception e) {
		WLToast.showToast(owner.activity, owner.activity
				.getString(R.string.set_version_update_erro),
				Toast.LENGTH_SHORT);
		if (owner.downloadDialog != null) {
			owner.downloadDialog.dismissDialog();
			// Clearing the field lets the next download open a fresh dialog.
			owner.downloadDialog = null;
		}
	}

	@Override
	public void processing(int progress) {
		if (owner.downloadDialog == null) {
			owner.downloadDialog = new DownloadProgressDialog(owner.activity);
			owner.downloadDialog.showDialog();
		}
		owner.downloadDialog.updateProgress(progress);

		if (progress >= 100) {
			owner.downloadDialog.dismissDialog();
			owner.downloadDialog = null;
			owner.updateManager.startInstall();
		}
	}
}
