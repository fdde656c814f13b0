/*
 * The fragment's view is a bare SurfaceView used as the camera preview. startScan binds the camera
 * to it and registers this fragment as the preview callback, so every frame reaches
 * onPreviewFrame. Each frame is read as luminance and decoded; frames without a code are dropped
 * silently, and the reader is reset after every frame. Scanning does not stop after a hit, so a
 * code held in view keeps posting ScanEvent 1 until stopScan runs, which onPause also calls.
 */
package cc.talletro.smarthomev5.fragment.singin;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import cc.talletro.smarthomev5.event.ScanEvent;
import cc.talletro.smarthomev5.fragment.internal.TalletroFragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import de.greenrobot.event.EventBus;

import java.io.IOException;

/**
 * Reads a QR code through the phone's camera: startScan opens the camera and decodes its preview
 * frames until one holds a code, posted as ScanEvent 1 with its text; a camera that can't be
 * opened ends the scan with ScanEvent 2. stopScan closes the camera.
 */
public class QRScanFragmentV5 extends TalletroFragment implements Camera.PreviewCallback {
    private final QRCodeReader reader = new QRCodeReader();
    private SurfaceView preview;
    private Camera camera;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preview = new SurfaceView(getActivity());
        return preview;
    }

    public void startScan() {
        // An open camera means a scan is already running; returning keeps a single camera and a
        // single callback.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(preview.getHolder());
        } catch (IOException | RuntimeException e) {
            // Releases a camera that opened before setPreviewDisplay failed, so it is not left
            // held.
            stopScan();
            EventBus.getDefault().post(new ScanEvent(2));
            return;
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    public void stopScan() {
        if (camera != null) {
            // The callback is removed before the preview stops and the camera is released, so no
            // frame is delivered for a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera frameCamera) {
        // In the default NV21 preview format, the first width × height bytes of a frame are the
        // luminance plane, which is all PlanarYUVLuminanceSource reads. The crop here is the whole
        // frame, not reversed.
        Camera.Size size = frameCamera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                size.width, size.height, false);
        String text;
        try {
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException noCodeInThisFrame) {
            return;
        } finally {
            // Reset in finally so that state from one frame never carries into the next, whether
            // or not it held a code.
            reader.reset();
        }
        // Posted on the thread that runs the preview callback; each subscriber chooses which
        // thread handles it.
        EventBus.getDefault().post(new ScanEvent(1, text));
    }

    @Override
    public void onPause() {
        // Frees the camera whenever the fragment leaves the foreground.
        stopScan();
        super.onPause();
    }
}
