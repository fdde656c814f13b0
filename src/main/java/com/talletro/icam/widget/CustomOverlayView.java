/*
 * Turns finger drags into rectangles stored as whole percents of the view's width and height, and
 * draws them back by scaling each percent to pixels. A drag is tracked in pixels through the down,
 * move and up events, shown as an outline while it lasts, and converted to a MonitorArea only on
 * release. restoreMonitorArea and getPointResult carry areas in and out as text, through
 * MonitorArea.parse and MonitorArea.toString.
 */
package com.talletro.icam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talletro.icam.model.MonitorArea;

import java.util.LinkedList;

/**
 * Drawn over the camera's picture: each drag draws one detection area (up to MAX_AREAS), kept in
 * percent of the view so the camera gets the same part of its picture whatever the screen.
 */
public class CustomOverlayView extends View {

	/**
	 * The cap is checked twice: when a drag starts and when stored areas are restored.
	 */
	public static final int MAX_AREAS = 4;

	/**
	 * Holds areas in the order they were added. Their values come from percent(), so they are
	 * whole percents of the view's size.
	 */
	public LinkedList<MonitorArea> monitorAreas = new LinkedList<MonitorArea>();
	private final Paint fill = new Paint();
	private final Paint border = new Paint();
	/**
	 * Pixel positions of the current drag. The end point follows the finger until release.
	 */
	private float startX, startY, endX, endY;
	/**
	 * True only from a down that found room for another area until the following up. It also
	 * decides whether onDraw shows the outline of the drag in progress.
	 */
	private boolean dragging;

	public CustomOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fill.setColor(Color.argb(80, 255, 0, 0));
		border.setColor(Color.RED);
		border.setStyle(Paint.Style.STROKE);
		border.setStrokeWidth(3);
	}

	/** Shows the areas written "left,top,right,bottom"; empty or other text is passed over. */
	public void restoreMonitorArea(String[] areas) {
		// Clearing first makes a restore replace the shown areas instead of adding to them.
		monitorAreas.clear();
		for (String text : areas) {
			MonitorArea area = MonitorArea.parse(text);
			// Readable areas past the fourth are dropped, as are texts that parse returns null
			// for.
			if (area != null && monitorAreas.size() < MAX_AREAS) {
				monitorAreas.add(area);
			}
		}
		invalidate();
	}

	/**
	 * One string per area, in list order; the array is empty when no areas are held.
	 */
	public String[] getPointResult() {
		String[] result = new String[monitorAreas.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = monitorAreas.get(i).toString();
		}
		return result;
	}

	/** The areas joined by ';', as they are kept on the phone. */
	public String getPointResultString() {
		return String.join(";", getPointResult());
	}

	public void reset() {
		monitorAreas.clear();
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startX = endX = event.getX();
			startY = endY = event.getY();
			// A drag that starts when four areas already exist shows no outline and adds nothing.
			dragging = monitorAreas.size() < MAX_AREAS;
			break;
		case MotionEvent.ACTION_MOVE:
			endX = event.getX();
			endY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			endX = event.getX();
			endY = event.getY();
			// Zero width or height is refused here, because percent divides by the size.
			if (dragging && getWidth() > 0 && getHeight() > 0) {
				MonitorArea area = new MonitorArea(percent(startX, getWidth()), percent(startY, getHeight()),
						percent(endX, getWidth()), percent(endY, getHeight()));
				// Only a drag that ends right of and below its start is kept. A drag too short to
				// change the rounded percent is also dropped: at width 1000, x 100 to 104 gives 10
				// and 10.4, which rounds to 10 both times.
				if (area.right > area.left && area.bottom > area.top) {
					monitorAreas.add(area);
				}
			}
			dragging = false;
			break;
		}
		// Redrawing on every event lets the outline follow the finger during moves.
		invalidate();
		// Returning true keeps the rest of the gesture (moves and up) coming to this view.
		return true;
	}

	/**
	 * Rounds to the nearest whole percent. For example, x 250 in a width of 1000 gives 25000 /
	 * 1000 = 25.0, so 25.
	 */
	private static int percent(float position, int size) {
		return Math.round(position * 100 / size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Pixels per percent. At width 800, w is 8, so an area with left 25 starts at 200 px.
		float w = getWidth() / 100f;
		float h = getHeight() / 100f;
		for (MonitorArea area : monitorAreas) {
			RectF rect = new RectF(area.left * w, area.top * h, area.right * w, area.bottom * h);
			canvas.drawRect(rect, fill);
			canvas.drawRect(rect, border);
		}
		// min and max let the outline show in any drag direction, even though only drags toward
		// the right and down are kept.
		if (dragging) {
			canvas.drawRect(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX),
					Math.max(startY, endY), border);
		}
	}
}
