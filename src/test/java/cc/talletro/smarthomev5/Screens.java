package cc.talletro.smarthomev5;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.talletro.ihome.wan.util.TaskExecutor;

import de.greenrobot.event.EventBus;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** What the smart-home tests do on a screen as a finger would, and their wait for the app's background work. */
public final class Screens {

    private Screens() {
    }

    /** Clicks the view showing that text under root (root itself for null), or its clickable parent. */
    public static void click(View root, String text) {
        View view = text == null ? root : find(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The last view under view showing that text (a dialog's button comes after its title). */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the event bus's and the app's background work and runs what they hand to the main thread. */
    public static void settle() throws Exception {
        for (int i = 0; i < 4; i++) {
            BusMarker marker = new BusMarker();
            EventBus.getDefault().register(marker);
            EventBus.getDefault().post(marker);
            assertTrue(marker.latch.await(5, TimeUnit.SECONDS));
            EventBus.getDefault().unregister(marker);
            final CountDownLatch tasks = new CountDownLatch(1);
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    tasks.countDown();
                }
            });
            assertTrue(tasks.await(5, TimeUnit.SECONDS));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static class BusMarker {
        final CountDownLatch latch = new CountDownLatch(1);

        public void onEventBackgroundThread(BusMarker marker) {
            marker.latch.countDown();
        }
    }
}
