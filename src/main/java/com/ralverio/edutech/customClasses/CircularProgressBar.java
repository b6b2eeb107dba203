/*
 * Paints a progress ring: a thin gray circle as track, with a thicker red arc over it starting
 * from the top. Each setter stores its value and calls invalidate, and onDraw recomputes the oval
 * from the current size, padding and strokes every time.
 */
package com.ralverio.edutech.customClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralverio.edutech.R;

/**
 * Ring that fills clockwise with the download progress (0 to 100). While indeterminate it shows a
 * fixed quarter arc instead.
 */
public class CircularProgressBar extends View {

    private int progress = 0;
    private boolean indeterminate = false;
    private Paint backgroundPaint;
    private Paint foregroundPaint;
    private final RectF bounds = new RectF();

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(2);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.gray));
        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(5);
        foregroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.redappcolor));
    }

    public void setProgress(int progress) {
        // Clamped to 0..100 so the sweep never exceeds one turn; 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setForegroundStrokeWidth(float width) {
        foregroundPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Strokes are centred on the path, so the oval is inset by half the wider one to keep the
        // ring inside the view; with widths 2 and 5 that inset is 2.5 px.
        float inset = Math.max(foregroundPaint.getStrokeWidth(), backgroundPaint.getStrokeWidth()) / 2f;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, backgroundPaint);
        // Progress 25 gives 360 * 25 / 100 = 90 degrees.
        float sweep = indeterminate ? 90 : 360f * progress / 100f;
        canvas.drawArc(bounds, -90, sweep, false, foregroundPaint);
    }
}
