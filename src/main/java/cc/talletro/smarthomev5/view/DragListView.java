/*
 * Lets the user reorder the actions of an AutoTaskLinkAdapter by dragging, but only after
 * setLock(false) and only while that adapter is attached; otherwise the list behaves as a plain
 * ListView. onInterceptTouchEvent notes the row under the finger at the down and takes over the
 * gesture once the finger moves past the touch slop. onTouchEvent then moves that row into each
 * row the finger reaches. The two methods share dragPosition and downY.
 */
package cc.talletro.smarthomev5.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

import cc.talletro.smarthomev5.fragment.house.AutoTaskLinkAdapter;

/**
 * A list of actions whose rows can be dragged to a new place while it is unlocked: the dragged row
 * moves past each row it is drawn over.
 */
public class DragListView extends ListView {
    /**
     * Dragging starts off, so the list only scrolls until setLock(false) is called.
     */
    private boolean lock = true;
    /**
     * INVALID_POSITION means no drag is running; onTouchEvent then hands every event to ListView.
     */
    private int dragPosition = INVALID_POSITION;
    private float downY;
    private final int touchSlop;

    public DragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLock(boolean lock) {
        this.lock = lock;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lock || !(getAdapter() instanceof AutoTaskLinkAdapter)) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            // Returning false leaves the down with the child rows, so taps on them still work.
            return false;
        }
        // a row is taken once the finger moves; a tap stays with the row's own menus
        return ev.getAction() == MotionEvent.ACTION_MOVE && dragPosition != INVALID_POSITION
                && Math.abs(ev.getY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lock || dragPosition == INVALID_POSITION || !(getAdapter() instanceof AutoTaskLinkAdapter)) {
            return super.onTouchEvent(ev);
        }
        AutoTaskLinkAdapter adapter = (AutoTaskLinkAdapter) getAdapter();
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // For example, dragging row 2 down onto row 3 sets ascending, direction 1 and
            // moveItem(2, 3), then records 3 as the dragged row.
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            adapter.setSelectedPosition(dragPosition);
            if (position != INVALID_POSITION && position != dragPosition) {
                adapter.setAscending(position > dragPosition);
                adapter.setPendingDirection(position > dragPosition ? 1 : 0);
                // The first visible child's height is taken as the distance one row slides.
                adapter.setSlideDistance(getChildAt(0).getHeight());
                adapter.loadActionList();
                adapter.moveItem(dragPosition, position);
                adapter.flushActionList();
                // The row now sits at the new position, so the next move is measured from there.
                dragPosition = position;
                adapter.setSelectedPosition(position);
            }
            adapter.notifyDataSetChanged();
        } else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // CANCEL is handled like UP, so a gesture that is taken away still clears the selected
            // row and the pending direction.
            dragPosition = INVALID_POSITION;
            adapter.setSelectedPosition(-1);
            adapter.setPendingDirection(-1);
            adapter.setHideSelected(false);
            adapter.notifyDataSetChanged();
        }
        // Every event of a drag is consumed, so the list does not scroll under the finger.
        return true;
    }
}
