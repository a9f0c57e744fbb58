// Small working replacement (stubs/) for the scratch-card view library, which no reachable registry
// serves: a cover drawable that the finger erases, reporting the share of the area uncovered.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    /** The uncovered share is counted on a GRID x GRID sample of the area, from the strokes. */
    private static final int GRID = 50;
    private final boolean[] uncovered = new boolean[GRID * GRID];
    private int uncoveredCount;
    private final Path path = new Path();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable scratchDrawable;
    private float scratchWidth;
    private OnScratchListener onScratchListener;
    private float lastX, lastY;

    public ScratchCard(Context context) {
        super(context);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        setScratchWidth(40);
    }

    public void setScratchDrawable(Drawable scratchDrawable) {
        this.scratchDrawable = scratchDrawable;
        invalidate();
    }

    public void setScratchWidth(float scratchWidth) {
        this.scratchWidth = scratchWidth;
        eraser.setStrokeWidth(scratchWidth);
    }

    public void setOnScratchListener(OnScratchListener onScratchListener) {
        this.onScratchListener = onScratchListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        if (scratchDrawable != null) {
            scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
            scratchDrawable.draw(canvas);
        }
        canvas.drawPath(path, eraser);
        canvas.restoreToCount(layer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                erase(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                erase(lastX, lastY, x, y);
                if (onScratchListener != null) {
                    onScratchListener.onScratch(this, uncoveredCount / (float) uncovered.length);
                }
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Marks the sample points within half the scratch width of the stroke from (x0,y0) to (x1,y1). */
    private void erase(float x0, float y0, float x1, float y1) {
        float dx = x1 - x0, dy = y1 - y0, length2 = dx * dx + dy * dy, radius = scratchWidth / 2;
        for (int i = 0; i < uncovered.length; i++) {
            float cx = (i % GRID + 0.5f) * getWidth() / GRID, cy = (i / GRID + 0.5f) * getHeight() / GRID;
            float t = length2 == 0 ? 0 : Math.max(0, Math.min(1, ((cx - x0) * dx + (cy - y0) * dy) / length2));
            if (!uncovered[i] && Math.hypot(cx - x0 - t * dx, cy - y0 - t * dy) <= radius) {
                uncovered[i] = true;
                uncoveredCount++;
            }
        }
    }
}
