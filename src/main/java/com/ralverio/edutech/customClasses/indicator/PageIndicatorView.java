package com.ralverio.edutech.customClasses.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots, one per page of the attached pager, with the current page's dot filled. The dots
 * run along the longer side of the view, so a tall indicator suits a vertical pager.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        spacing = 8 * density;
        selectedPaint.setColor(Color.parseColor("#E53935"));
        unselectedPaint.setColor(Color.parseColor("#BDBDBD"));
    }

    /**
     * Attaches to the pager, replacing any earlier one. Call it after the pager has its adapter.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
        requestLayout();
        invalidate();
    }

    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    /**
     * A fixed width too narrow for the row (as beside a vertical pager) stacks the dots; otherwise
     * they form a row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = Math.max(getCount(), 1);
        int length = (int) (count * 2 * radius + (count - 1) * spacing);
        int thickness = (int) (2 * radius);
        boolean vertical = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getSize(widthMeasureSpec) < length + getPaddingLeft() + getPaddingRight();
        int width = resolveSize((vertical ? thickness : length) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((vertical ? length : thickness) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        boolean vertical = getHeight() > getWidth();
        float total = count * 2 * radius + (count - 1) * spacing;
        float start = ((vertical ? getHeight() : getWidth()) - total) / 2 + radius;
        float middle = (vertical ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < count; i++) {
            float along = start + i * (2 * radius + spacing);
            Paint paint = i == current ? selectedPaint : unselectedPaint;
            if (vertical) {
                canvas.drawCircle(middle, along, radius, paint);
            } else {
                canvas.drawCircle(along, middle, radius, paint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
