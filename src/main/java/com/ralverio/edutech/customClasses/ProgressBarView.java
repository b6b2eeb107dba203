/*
 * Fills its whole area with a translucent white scrim, then draws a gray track circle at the
 * centre and a fixed quarter arc over it in the primary colour from the top. Nothing animates.
 */
package com.ralverio.edutech.customClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralverio.edutech.R;

/**
 * Loading overlay: a light scrim with a ring in the middle. It is clickable, so while it is shown
 * taps do not reach the views under it. Screens only show and hide it.
 */
public class ProgressBarView extends View {

    private Paint scrimPaint;
    private Paint ringPaint;
    private Paint arcPaint;
    private final RectF ringBounds = new RectF();

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        scrimPaint = new Paint();
        // Alpha 160 of 255 leaves the screen beneath faintly visible.
        scrimPaint.setColor(Color.argb(160, 255, 255, 255));
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setColor(ContextCompat.getColor(getContext(), R.color.gray));
        // Copied from ringPaint so both share style and stroke width; only the colour differs.
        arcPaint = new Paint(ringPaint);
        arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        setClickable(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), scrimPaint);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Half the shorter side less one stroke, capped at 20 dp; at density 2 a 30 px-tall view
        // gives 15 - 8 = 7 px.
        radius = Math.min(radius - ringPaint.getStrokeWidth(), 20 * getResources().getDisplayMetrics().density);
        // A view this small gives zero or less, and then only the scrim is drawn.
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(ringBounds, ringPaint);
        canvas.drawArc(ringBounds, -90, 90, false, arcPaint);
    }
}
