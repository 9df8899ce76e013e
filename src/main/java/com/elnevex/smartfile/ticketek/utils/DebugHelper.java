package com.elnevex.smartfile.ticketek.utils;

import android.util.Log;

public class DebugHelper {

    private static final String TAG = "Ticketek";

    /** Logs a caught exception with its stack trace. */
    public static void printException(Exception e) {
        Log.e(TAG, e.toString(), e);
    }
}
