/*
 * Reports whether a given activity class is the base activity of any task that ActivityManager
 * lists as running.
 */
package com.ralverio.edutech.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class Helper {

    public static boolean isAppRunning(final Context context, final Class cls) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningTaskInfo> procInfos = activityManager.getRunningTasks(Integer.MAX_VALUE);
        for (final ActivityManager.RunningTaskInfo runningTaskInfo : procInfos) {
            // Names are compared ignoring case; from API 21 onward, getRunningTasks lists only the
            // caller's own tasks.
            if (cls.getCanonicalName().equalsIgnoreCase(runningTaskInfo.baseActivity.getClassName()))
                return true;
        }
        return false;

    }


}
