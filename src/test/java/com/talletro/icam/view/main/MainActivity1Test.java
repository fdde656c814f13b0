package com.talletro.icam.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.talletro.icam.CameraHost;
import com.talletro.icam.R;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.model.Device;
import com.talletro.icam.widget.PullListView;
import com.talletro.siplibrary.server.SipServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {

    private ActivityController<MainActivity1> controller;

    @Before
    public void setUp() {
        CameraHost.setUpStart(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.destroy();
        }
        CameraHost.waitForSip();
    }

    private MainActivity1 start() throws Exception {
        controller = Robolectric.buildActivity(MainActivity1.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        CameraHost.waitForSip();
        return controller.get();
    }

    private static View row(PullListView list, int position) {
        ListAdapter adapter = list.getAdapter();
        return adapter.getView(position + list.getHeaderViewsCount(), null, list);
    }

    @Test
    public void listsBoundAndSharedCamerasAndMarksTheLanOne() throws Exception {
        System.out.println("clock " + System.currentTimeMillis());
        MainActivity1 activity = start();
        PullListView list = (PullListView) activity.findViewById(R.id.lv_devices);
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount());
        assertEquals("Front door", ((TextView) row(list, 0).findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("Garden", ((TextView) row(list, 1).findViewById(R.id.tv_device_name)).getText().toString());
        List<Device> devices = SipAccountManager.getInstance().getDeviceList();
        assertTrue(devices.get(0).getIs_BindDevice());
        assertFalse(devices.get(1).getIs_BindDevice());
        assertTrue(devices.get(0).getIs_lan());
        assertFalse(devices.get(1).getIs_lan());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_nodevice_hint).getVisibility());
    }
}
