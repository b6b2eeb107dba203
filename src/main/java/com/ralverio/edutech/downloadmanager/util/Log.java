package com.ralverio.edutech.downloadmanager.util;

/**
 * Thin wrapper over android.util.Log; the one-argument d() logs under a fixed tag.
 */
public class Log {

    private static final String TAG = "edutech";

    public static void d(String msg) {
        android.util.Log.d(TAG, "" + msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, "" + msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, "" + msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        android.util.Log.e(tag, "" + msg, throwable);
    }
}
