/*
 * Sizes itself to the word plus padding and paints a rounded red pill with white bold text centred
 * in it. Padding follows screen density, and text size follows the user's font scale.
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
 * Small "NEW" badge marking an unread notification row. The adapter only shows or hides it.
 */
public class LabelView extends View {

    private static final String TEXT = "NEW";
    private Paint backgroundPaint;
    private Paint textPaint;
    private final RectF bounds = new RectF();
    private float padding;

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        // 4 dp in pixels, used both as inner margin and as corner radius.
        padding = 4 * density;
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.redappcolor));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setFakeBoldText(true);
        setContentDescription(TEXT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact or at-most size from the parent override these; height adds
        // one padding, not two.
        int width = (int) (textPaint.measureText(TEXT) + 2 * padding);
        int height = (int) (textPaint.getFontSpacing() + padding);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bounds, padding, padding, backgroundPaint);
        float x = (getWidth() - textPaint.measureText(TEXT)) / 2f;
        // ascent is negative and descent positive, so subtracting their average puts the glyphs'
        // middle, rather than the baseline, at the view's centre.
        float y = getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f;
        canvas.drawText(TEXT, x, y, textPaint);
    }
}
