/*
 * Shows the given text as a short Toast in the given context with one static call.
 */
package com.elnevex.smartfile.ticketek.utils;

import android.content.Context;
import android.widget.Toast;

public class MyToast {

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
