/*
 * Draws a vertical gray dashed line down the horizontal middle of the view. Every constructor
 * calls init, which builds the one Paint that onDraw reuses.
 */
package com.ralverio.edutech.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.ralverio.edutech.R;

public class DottedLine extends View {

    private Paint mPaint;

    public DottedLine(Context context) {
        super(context);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        Resources resources = getResources();

        mPaint = new Paint();
        mPaint.setColor(resources.getColor(R.color.gray));
        mPaint.setStrokeWidth(4);
        // Dashes are 10 px long with 8 px gaps, starting at phase 0.
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 8}, 0));

        // A software layer lets the DashPathEffect be drawn; setLayerType only exists from API 11.
        if (Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the dotted line
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), mPaint);

    }

}
