/*
 * Builds a centred, black, full-width message TextView with 24dp padding and appends it to a given
 * parent, so a screen can show a text in place of missing data.
 */
package com.belravel.nba.mobile.application.matchcenter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belravel.common.android.ui.UiUtils;

public class MCUtils {
    /**
     * Does nothing when parent is not a ViewGroup, since only a ViewGroup can take children; the
     * message is added after any children already there.
     */
    public static void populateNoDataText(@NonNull View parent, String text) {
        if (parent instanceof ViewGroup) {
            TextView messageTextView = new TextView(parent.getContext());
            messageTextView.setText(text);
            messageTextView.setTextColor(Color.BLACK);
            messageTextView.setGravity(Gravity.CENTER);
            ViewGroup.LayoutParams layoutParams = new
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The same 24dp inset on all four sides, converted to pixels for the device density.
            int textPadding = UiUtils.pixelsFromDips(24, parent.getContext());
            messageTextView.setPadding(textPadding, textPadding, textPadding, textPadding);
            ((ViewGroup) parent).addView(messageTextView, layoutParams);
        }
    }
}
