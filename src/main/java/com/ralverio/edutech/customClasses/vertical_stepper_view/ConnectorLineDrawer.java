/*
 * Draws a thin grey vertical bar on a canvas. The constructor fixes the paint colour, adjust sizes
 * the rectangle from the view's height, and draw paints it. Until adjust runs, the rectangle is
 * all zeros and nothing visible is drawn.
 */
package com.ralverio.edutech.customClasses.vertical_stepper_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.content.res.ResourcesCompat;

import com.ralverio.edutech.R;

class ConnectorLineDrawer {

    private final Paint paint;
    private final RectF line;

    ConnectorLineDrawer(Context context) {
        paint = new Paint();
        line = new RectF();

        paint.setColor(ResourcesCompat.getColor(
                context.getResources(),
                R.color.vertical_stepper_view_grey_100,
                null)
        );
    }

    void adjust(Context context, int width, int height) {
        // Left 19.5dp and right 20.5dp give a 1dp bar centred on x = 20dp. It starts 40dp from the
        // top and runs to the bottom of the view.
        line.left = Util.dpToPx(context, 19.5f);
        line.right = Util.dpToPx(context, 20.5f);
        line.top = Util.dpToPx(context, 40);
        line.bottom = height;
    }

    void draw(Canvas canvas) {
        canvas.drawRect(line, paint);
    }

}
