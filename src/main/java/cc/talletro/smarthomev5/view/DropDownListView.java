/*
 * Adds a centred header row when it is built and watches touches for a pull that starts while that
 * header is in view. Once the pull passes 60 dp the header text changes to invite release, and
 * letting go there starts a refresh through the listener. The caller must call onRefreshComplete
 * before another pull can start. Every event is still passed to ListView, so normal scrolling is
 * kept.
 */
package cc.talletro.smarthomev5.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import cc.boleni.smarthomev5.R;

/**
 * A list that is refreshed by pulling it down from its top: its first row is the header that
 * tells how far the pull has got.
 */
public class DropDownListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final TextView header;
    private final int pullDistance;
    private OnRefreshListener refreshListener;
    private boolean refreshing;
    /**
     * -1 means no pull is being tracked.
     */
    private float downY = -1;

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 60 dp in pixels, for example 120 at density 2.0.
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText(R.string.device_config_pull_down_refresh);
        // The header is not selectable and takes position 0, so a first visible position of 0
        // means it is showing.
        addHeaderView(header, null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** The refresh is done: the header goes back to its resting text. */
    public void onRefreshComplete() {
        refreshing = false;
        header.setText(R.string.device_config_pull_down_refresh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A pull only counts while the header is visible and no refresh is running.
                downY = getFirstVisiblePosition() == 0 && !refreshing ? event.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (downY >= 0) {
                    header.setText(event.getY() - downY > pullDistance
                            ? R.string.device_config_release_down_refresh : R.string.device_config_pull_down_refresh);
                }
                break;
            case MotionEvent.ACTION_UP:
                // With a 120 px threshold, a down at 50 and an up at 200 travel 150 and start a
                // refresh. Nothing happens without a listener.
                if (downY >= 0 && event.getY() - downY > pullDistance && refreshListener != null) {
                    refreshing = true;
                    header.setText(R.string.device_config_pull_down_refresh_prompt);
                    refreshListener.onRefresh();
                } else if (!refreshing) {
                    header.setText(R.string.device_config_pull_down_refresh);
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
