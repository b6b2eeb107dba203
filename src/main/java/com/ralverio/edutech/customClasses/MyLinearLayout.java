package com.ralverio.edutech.customClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout whose content is drawn scaled about its centre (carousel pages of the ask-question
 * image pager). Only the drawing is scaled; layout and touch areas keep their size. A negative
 * factor is drawn as 0 rather than mirrored.
 */
public class MyLinearLayout extends LinearLayout {

    private float scaleX = 1.0F;
    private float scaleY = 1.0F;

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleBoth(float scaleX, float scaleY) {
        this.scaleX = Math.max(0F, scaleX);
        this.scaleY = Math.max(0F, scaleY);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scaleX, scaleY, getWidth() / 2F, getHeight() / 2F);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
