/*
 * Helpers for the stepper view: one converts dp values to pixels using the screen density, and the
 * other reads a single colour attribute from the theme.
 */
package com.ralverio.edutech.customClasses.vertical_stepper_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

class Util {

    /**
     * Multiplies by the display density; on a 2.0-density screen, 20.5dp becomes 41px.
     */
    static float dpToPx(Context context, float value) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                value,
                context.getResources().getDisplayMetrics()
        );
    }

    static int getThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, new int[] {attr});
        // Falls back to 0 when no colour is found; the array is recycled only after the colour has
        // been read from it.
        int color = typedArray.getColor(0, 0);
        typedArray.recycle();
        return color;
    }

}
