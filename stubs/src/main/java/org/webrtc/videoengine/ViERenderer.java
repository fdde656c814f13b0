/*
 * Stand-in for the WebRTC video engine's renderer (outside code that no registry serves). It gives
 * the view that a call's video is drawn into (turned upside down for an inverted camera), reports
 * the first frame drawn after each call start (message 10) to the picture handler, and hands back
 * the picture on show when asked (message 0 with the bitmap under "get_picture", saved as a JPG in
 * the folder given; 2, 3 or 11 when it can't be had, made or written). The SIP stack stand-in draws
 * the frames.
 */
package org.webrtc.videoengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ViERenderer {
    private static Handler takePicHandler;
    private static boolean pictureReturned;
    private static boolean pictureAsked;
    private static String pictureDir;
    private static Bitmap lastFrame;

    /** A renderer's view: it shows the last frame drawn. */
    private static final class RendererView extends SurfaceView {
        final boolean invert;

        RendererView(Context context, boolean invert) {
            super(context);
            this.invert = invert;
        }
    }

    private ViERenderer() {
    }

    public static SurfaceView CreateRenderer(Context context, boolean useOpenGLES2, boolean invert) {
        return new RendererView(context, invert);
    }

    public static synchronized void setTakePicHandler(Handler handler) {
        takePicHandler = handler;
    }

    /** The next frame drawn is reported as the first one (a new call starts). */
    public static synchronized void setIsReturnPictureState() {
        pictureReturned = false;
    }

    /** Asks for the picture on show; dir ends with "/", and an empty one only hands it back. */
    public static synchronized void setTakePic(String dir) {
        pictureDir = dir;
        pictureAsked = true;
        if (lastFrame != null) {
            returnPicture();
        }
    }

    /** The stack's part: a decoded frame of the call, drawn into a renderer's view. */
    public static synchronized void renderFrame(SurfaceView view, Bitmap frame) {
        if (view instanceof RendererView && ((RendererView) view).invert) {
            Matrix turn = new Matrix();
            turn.postRotate(180);
            frame = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), turn, true);
        }
        lastFrame = frame;
        view.setBackground(new BitmapDrawable(view.getResources(), frame));
        if (!pictureReturned) {
            pictureReturned = true;
            send(10, null);
        }
        if (pictureAsked) {
            returnPicture();
        }
    }

    private static void returnPicture() {
        pictureAsked = false;
        Bitmap picture = lastFrame.copy(Bitmap.Config.ARGB_8888, false);
        if (picture == null) {
            send(2, null);
            return;
        }
        if (!TextUtils.isEmpty(pictureDir)) {
            File dir = new File(pictureDir);
            if (!dir.isDirectory() && !dir.mkdirs()) {
                send(3, null);
                return;
            }
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                send(11, null);
                return;
            }
        }
        send(0, picture);
    }

    private static void send(int what, Bitmap picture) {
        if (takePicHandler == null) {
            return;
        }
        Message msg = takePicHandler.obtainMessage(what);
        if (picture != null) {
            Bundle data = new Bundle();
            data.putParcelable("get_picture", picture);
            msg.setData(data);
        }
        takePicHandler.sendMessage(msg);
    }
}
