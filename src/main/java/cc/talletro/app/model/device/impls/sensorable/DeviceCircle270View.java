package cc.talletro.app.model.device.impls.sensorable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The dial of a SensorableDeviceCirlce270: an arc over the dial's picture, from the lower left
 * round to the lower right, as far as the value's degree of 270.
 */
class DeviceCircle270View extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private double degree;

    DeviceCircle270View(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(12);
        paint.setColor(0xFF1976D2);
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }

    /** Draws the arc to that degree (0 to 270) over the dial picture of that drawable. */
    public void setDegree(double degree, int resId) {
        this.degree = degree;
        setBackgroundResource(resId);
        invalidate();
    }

    /** A square of the minimum size, or less where the room is less, so the text under it shows. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(12, 12, getWidth() - 12, getHeight() - 12);
        canvas.drawArc(bounds, 135, (float) degree, false, paint);
    }
}
