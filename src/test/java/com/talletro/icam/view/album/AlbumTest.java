/*
 * Checks the album screens against photo folders written under external storage before each test:
 * the album list opened from the camera list's menu, the swipeable picture screen with its delete
 * dialog, the picture screen closing on a missing or empty folder, and the adapter's late-loading
 * thumbnails. Background work is awaited by polling with waitFor, which idles the main looper
 * between tries, because results reach the views only through main-thread messages.
 */
package com.talletro.icam.view.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talletro.icam.CameraHost;
import com.talletro.icam.R;
import com.talletro.icam.SipAccountManager;
import com.talletro.icam.adpter.AlbumAdapter;
import com.talletro.icam.model.AlbumEntity;
import com.talletro.icam.utils.AsyncBitmapLoader;
import com.talletro.icam.view.main.MainActivity1;
import com.talletro.icam.widget.CustomViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** The album, opened from the camera list's menu, over the folders that snapshots fill. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    /**
     * Left null by the tests that never open the camera list, which is why tearDown checks it
     * before stopping it.
     */
    private ActivityController<MainActivity1> list;
    /**
     * Each camera's photos sit in a folder under this root named by the camera's id.
     */
    private File root;

    @Before
    public void setUp() throws Exception {
        CameraHost.setUpStart(RuntimeEnvironment.getApplication());
        root = new File(Environment.getExternalStorageDirectory(), "talletro/camera");
        // The modified times order the photos: b.jpg (2000) is newer than a.jpg (1000), which the
        // delete step below relies on.
        snapshot(CameraHost.BOUND, "a.jpg", 1000);
        snapshot(CameraHost.BOUND, "b.jpg", 2000);
        snapshot(CameraHost.SHARED, "c.jpg", 3000);
        // A folder for a camera other than the two the list is expected to show; with this one and
        // the empty folder below, the list still holds only two rows.
        snapshot("cmic0000000000000099", "d.jpg", 4000);
        new File(root, CameraHost.BOUND + "-empty").mkdirs();
    }

    @After
    public void tearDown() throws Exception {
        if (list != null) {
            // Runs the activity down its lifecycle before the SIP stack is stopped and awaited, so
            // the next test does not start with a live stack.
            list.pause().stop().destroy();
        }
        SipAccountManager.getInstance().stopSipStack();
        CameraHost.waitForSip();
    }

    @Test
    public void listsTheAccountsCamerasWithSnapshotsSwipesAndDeletesAPhoto() throws Exception {
        list = Robolectric.buildActivity(MainActivity1.class).setup();
        MainActivity1 main = list.get();
        // Lets the camera list's SIP start settle before its menu is used.
        CameraHost.waitForSip();
        CameraHost.pickFromMenu(main, main.getString(R.string.album));
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<AlbumActivity> albums = Robolectric.buildActivity(AlbumActivity.class, open).setup();
        final AlbumActivity album = albums.get();
        final ListView list = (ListView) album.findViewById(R.id.lv_more_album);
        // Rows fill in asynchronously; two are expected, one for each camera folder that holds
        // photos.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 2;
            }
        });
        View row = list.getAdapter().getView(0, null, list);
        String name = ((TextView) row.findViewById(R.id.tv_album_device_name)).getText().toString();
        // Row order is not fixed, so either camera may come first; front then records which
        // position is the front door's.
        assertTrue(name.equals("Front door") || name.equals("Garden"));
        assertTrue(((TextView) row.findViewById(R.id.tv_time_weeken)).getText().toString().matches("\\d\\d-\\d\\d"));
        assertTrue(((TextView) row.findViewById(R.id.tv_time_hour)).getText().toString().matches("\\d\\d:\\d\\d"));
        int front = name.equals("Front door") ? 0 : 1;

        // The click only records a started intent, so the test builds AlbumPicActivity from it
        // itself.
        list.performItemClick(null, front, front);
        final AlbumPicActivity pics = Robolectric.buildActivity(AlbumPicActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        final TextView count = (TextView) pics.findViewById(R.id.album_count);
        // The counter reads position over total: the front door's folder holds two photos, and the
        // first page shows first.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "1/2".equals(count.getText().toString());
            }
        });
        assertEquals("Front door", ((TextView) pics.findViewById(R.id.titlebar_title)).getText().toString());
        ((CustomViewPager) pics.findViewById(R.id.album_pic)).setCurrentItem(1);
        assertEquals("2/2", count.getText().toString());

        // The first delete dialog is dismissed with the negative button and both files stay; the
        // second is confirmed and removes the photo on the current page.
        pics.findViewById(R.id.titlebar_operator).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        assertEquals(2, new File(root, CameraHost.BOUND).list().length);
        pics.findViewById(R.id.titlebar_operator).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "1/1".equals(count.getText().toString());
            }
        });
        // newest first: the page swiped to, and deleted, was the older photo
        assertEquals("b.jpg", new File(root, CameraHost.BOUND).list()[0]);
        // One photo is left, so the screen stays open, unlike the empty-folder case in the next
        // test.
        assertFalse(pics.isFinishing());

        // the garden's only photo goes: the shown list keeps its rows until the main thread takes the new ones
        new File(root, CameraHost.SHARED + "/c.jpg").delete();
        // The loader runs on its own thread and is joined, so the scan is done while no
        // main-thread message has run yet; the count still being 2 shows the adapter changes only
        // once the main looper runs.
        Thread reload = new Thread(new AlbumListLoader(album));
        reload.start();
        reload.join();
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void aFolderWithoutPhotosClosesItsPictureScreen() throws Exception {
        // "gone" is never created and the other folder is made empty in setUp; in both cases the
        // picture screen must finish.
        for (String folder : new String[] {"gone", CameraHost.BOUND + "-empty"}) {
            AlbumEntity entity = new AlbumEntity();
            entity.setPath(new File(root, folder).getPath());
            final AlbumPicActivity pics = Robolectric.buildActivity(AlbumPicActivity.class,
                    new Intent().putExtra("AlbumEntity", entity)).setup().get();
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return pics.isFinishing();
                }
            });
        }
    }

    @Test
    public void aThumbnailLoadedLateGoesOnlyToTheRowStillShowingItsAlbum() throws Exception {
        // Three albums whose first images are a.jpg, c.jpg and b.jpg; only the garden's c.jpg is
        // decoded and cached beforehand, so row 0's front-door thumbnail must load in the
        // background.
        String[] names = {CameraHost.BOUND + "/a.jpg", CameraHost.SHARED + "/c.jpg", CameraHost.BOUND + "/b.jpg"};
        List entities = new ArrayList();
        for (String name : names) {
            AlbumEntity entity = new AlbumEntity();
            entity.setFirstImagePath(new File(root, name).getPath());
            entity.setTime("2024-05-06 07:08:09");
            entities.add(entity);
        }
        String garden = new File(root, names[1]).getPath();
        AsyncBitmapLoader loader = new AsyncBitmapLoader(RuntimeEnvironment.getApplication());
        Bitmap shown = loader.decodeSampled(garden, 200, 200);
        loader.cacheBitmap(garden, shown);
        ListView rows = new ListView(RuntimeEnvironment.getApplication());
        AlbumAdapter adapter = new AlbumAdapter(rows, RuntimeEnvironment.getApplication(), loader);
        adapter.setAlbums(entities);
        View row = adapter.getView(0, null, rows);
        adapter.getView(1, row, rows); // the row turns to the garden while the front door's picture loads
        adapter.onScroll(rows, 2, 1, 3); // a row the list counts but has not made yet
        // Shutting the executor down and awaiting it for up to 5 seconds lets every queued decode
        // finish; idling the main looper then delivers their results to the views.
        ExecutorService decodes = loader.getExecutor();
        decodes.shutdown();
        decodes.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView thumbnail = (ImageView) row.findViewById(R.id.iv_album_pic);
        // The row was rebound to the garden, so the front door's late bitmap must not replace the
        // cached garden bitmap; assertSame checks it is the very same instance.
        assertSame(shown, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap());
    }

    /**
     * Writes an 8 by 8 JPEG and sets its modified time, which decides the newest-first order the
     * delete step depends on.
     */
    private void snapshot(String camera, String name, long time) throws Exception {
        File dir = new File(root, camera);
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        file.setLastModified(time);
    }

    /**
     * Polls up to 500 times with a 10 ms sleep each, about 5 seconds in all, idling the main
     * looper after each sleep; the last assertTrue fails the test if the condition never held.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.call());
    }
}
