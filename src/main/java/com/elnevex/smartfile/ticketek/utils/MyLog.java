/*
 * Sends debug messages straight to Log.d with the caller's tag.
 */
package com.elnevex.smartfile.ticketek.utils;

import android.util.Log;

public class MyLog {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
