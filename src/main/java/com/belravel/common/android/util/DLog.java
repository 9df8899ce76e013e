package com.belravel.common.android.util;

import android.util.Log;

/**
 * Debug log of the framework; every line goes to logcat under the given tag (or "Yinz").
 */
public class DLog {

    private static final String TAG = "Yinz";

    public static void v(String message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, String.valueOf(message), error);
    }
}
