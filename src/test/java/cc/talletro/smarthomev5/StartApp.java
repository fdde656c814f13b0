/*
 * The gateway, rooms and devices go into NetSDK before the activity is built, so whatever the
 * launcher does on starting finds them. The launcher is resolved from the manifest unless a
 * property names one. Camera activities get the camera account set up before start and the SIP
 * login awaited after. The visible text is printed depth first, and the screen and any dialog
 * still showing are saved as PNG under target.
 */
package cc.talletro.smarthomev5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cc.talletro.ihome.wan.NetSDK;
import com.talletro.icam.CameraHost;
import cc.talletro.ihome.wan.entity.DeviceInfo;

import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (see README): starts the app's launcher activity under Robolectric as Android
 * does, prints the text that the screen shows and saves a picture of it. The gateway stand-in is
 * set up first, with -Dgateway=ID and -Dpassword=PASSWORD, two rooms and five devices;
 * -Dlauncher=CLASS picks one of the manifest's launchers; a camera launcher first gets CameraHost's
 * camera account and cameras.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Without the properties, the gateway is GW0001 with password 123456.
        NetSDK.setUpGateway(System.getProperty("gateway", "GW0001"), System.getProperty("password", "123456"));
        NetSDK.setUpRoom("1", "Living room");
        NetSDK.setUpRoom("2", "Bedroom");
        // Each row holds a device id, name, type and room id. The last device has a null room.
        String[][] devices = {{"01", "Ceiling light", "61", "1"}, {"02", "Front door", "03", "1"},
                {"03", "Thermometer", "D1", "2"}, {"04", "Light sensor", "D3", "2"}, {"05", "Air quality", "D5", null}};
        for (String[] d : devices) {
            DeviceInfo device = new DeviceInfo();
            device.setDevID(d[0]);
            device.setName(d[1]);
            device.setType(d[2]);
            device.setRoomID(d[3]);
            NetSDK.setUpDevice(device);
        }
        // setPackage limits the query to this app's own launchers.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The default is looked up first, so at least one launcher must be found even when
        // -Dlauncher is set.
        String name = System.getProperty("launcher", found.get(0).activityInfo.name);
        System.out.println("Starting " + name);
        // A launcher counts as a camera one only by its package prefix.
        boolean camera = name.startsWith("com.talletro.icam.");
        if (camera) {
            // The camera module opens after the smart-home side has logged the camera account in.
            CameraHost.setUpStart(RuntimeEnvironment.getApplication());
        }
        // Passing the launcher intent lets the activity see MAIN and LAUNCHER as at a real start.
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launcher).setup().get();
        if (camera) {
            // The screen is read only after the camera's SIP login is done.
            CameraHost.waitForSip();
        }
        View screen = activity.getWindow().getDecorView();
        print(screen);
        save(screen, "target/start.png");
        // The latest dialog may have been shown and dismissed already, so it is used only while it
        // is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            print(dialog.getWindow().getDecorView());
            save(dialog.getWindow().getDecorView(), "target/start-dialog.png");
        }
    }

    /**
     * A view that is not visible hides its whole subtree; views with empty text print nothing.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view, String path) throws Exception {
        // Raising each side to at least 1 keeps createBitmap from refusing a view that was never
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
