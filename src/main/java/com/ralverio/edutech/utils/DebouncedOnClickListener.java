/*
 * Forwards a click to onDebouncedClick only when the same view has not been clicked within
 * minimumInterval milliseconds, keeping a separate time for each view.
 */
package com.ralverio.edutech.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedOnClickListener implements View.OnClickListener {


    final private long minimumInterval;
    private Map<View, Long> lastClickMap;

    public DebouncedOnClickListener(long minimumInterval) {
        this.minimumInterval = minimumInterval;
        this.lastClickMap = new WeakHashMap<>();
    }

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        // Suppressed clicks also reset the timestamp: with 500 ms, clicks at 0, 300 and 700 fire
        // only the first, since 700 - 300 is not over 500.
        lastClickMap.put(clickedView, currentTimestamp);
        if (previousClickTimestamp == null || (currentTimestamp - previousClickTimestamp > minimumInterval)) {
            onDebouncedClick(clickedView);
        }
    }

    abstract public void onDebouncedClick(View clickedView);
}
