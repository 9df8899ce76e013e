package com.belravel.common.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Simple alert dialogs.
 */
public class Popup {

    /**
     * A message with an OK button that only closes it.
     */
    public static void popup(Context context, String title, String message) {
        popup(context, null, title, message);
    }

    /**
     * A message with an OK button; okListener (may be null) runs when it is tapped.
     */
    public static void popup(Context context, DialogInterface.OnClickListener okListener, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, okListener)
                .show();
    }

    /**
     * A question with two action buttons and no cancel button: positive runs for the first button,
     * negative for the second; cancelable says whether back / outside taps may close it.
     */
    public static void actionPopupNoCancel(Context context, String title, String message, final Runnable positive, String positiveLabel,
                                           final Runnable negative, String negativeLabel, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        positive.run();
                    }
                })
                .setNegativeButton(negativeLabel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        negative.run();
                    }
                })
                .setCancelable(cancelable)
                .show();
    }
}
