/*
 * Base for camera controllers: it keeps the activity, an inflater built from that activity, the
 * camera info and the application object, and leaves view creation and release to subclasses. The
 * update manager and download dialog fields are shared with CameraUpdateProgressListener, which
 * opens, updates and closes the dialog.
 */
package cc.talletro.smarthomev5.fragment.monitor;

import android.view.LayoutInflater;
import android.view.View;

import cc.talletro.smarthomev5.activity.BaseActivity;
import cc.talletro.smarthomev5.activity.MainApplication;
import cc.talletro.smarthomev5.entity.CameraInfo;
import cc.talletro.smarthomev5.fragment.setting.DownloadProgressDialog;
import cc.talletro.smarthomev5.tools.UpdateCameraAPKManger;

public abstract class CameraBaseController {
	protected BaseActivity activity;
	protected LayoutInflater inflater;
	protected View rootView;

	protected CameraInfo cameraInfo;
	protected MainApplication application;
	
	protected UpdateCameraAPKManger updateManager;
	protected DownloadProgressDialog downloadDialog = null; //升级提示进度条dialog

	public CameraBaseController(BaseActivity activity, CameraInfo camera){
		this.application = MainApplication.getApplication();
		this.activity = activity;
		this.cameraInfo = camera;
		this.inflater = LayoutInflater.from(this.activity);
	}

	public abstract View createView();
	
	public abstract void release();

	
	/**
	 * Does nothing unless a subclass overrides it.
	 */
	public void onStatusText(String textStatus){
		
	}
	
	
	/**
	 * updateManager is never assigned in this class, so a subclass must set it before calling
	 * this.
	 */
	protected void registerDownloadListener(){
		updateManager.setNewVersionDownloadListener(new CameraUpdateProgressListener(this));
	}
}
