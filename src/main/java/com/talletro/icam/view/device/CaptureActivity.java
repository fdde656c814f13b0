package com.talletro.icam.view.device;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talletro.icam.LayoutIds;
import com.talletro.icam.ResourceIds;
import com.talletro.icam.utils.CommonUtils;

import java.io.IOException;

/**
 * The QR scan of a camera's code: the phone's camera previews, each frame is decoded until a code
 * reads, and its text goes back as "scan_result" (RESULT_OK). The id may instead be typed or picked
 * in HandInputDeviceIdActivity, whose "deviceid" goes back the same way.
 */
public class CaptureActivity extends Activity implements Camera.PreviewCallback,
		View.OnClickListener {

	private Camera camera;
	private SurfaceView previewView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.activity_capture);
		previewView = (SurfaceView) findViewById(ResourceIds.preview_view);
		findViewById(ResourceIds.titlebar_back).setOnClickListener(this);
		findViewById(ResourceIds.titlebar_right).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		camera = Camera.open();
		camera.setPreviewCallback(this);
		try {
			camera.setPreviewDisplay(previewView.getHolder());
		} catch (IOException e) {
			CommonUtils.log("preview not shown: " + e);
		}
		camera.startPreview();
	}

	@Override
	protected void onPause() {
		super.onPause();
		camera.setPreviewCallback(null);
		camera.stopPreview();
		camera.release();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
					new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
							size.width, size.height, false))));
			returnResult(result.getText());
		} catch (Exception e) {
			// No code in this frame: the next one is tried.
		}
	}

	private void returnResult(String text) {
		camera.setPreviewCallback(null);
		setResult(RESULT_OK, new Intent().putExtra("scan_result", text));
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == ResourceIds.titlebar_back) {
			finish();
		} else {
			startActivityForResult(new Intent(this, HandInputDeviceIdActivity.class), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// HandInputDeviceIdActivity answers with result code 1.
		if (resultCode == 1 && data != null) {
			setResult(RESULT_OK, new Intent().putExtra("scan_result", data.getStringExtra("deviceid")));
			finish();
		}
	}
}
