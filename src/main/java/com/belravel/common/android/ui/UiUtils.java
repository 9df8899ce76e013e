package com.belravel.common.android.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.belravel.common.android.application.BaseApplication;

/**
 * Size helpers for views.
 */
public class UiUtils {

    /** Pixels for a dp value at the screen's density. */
    public static int dpToPixels(int dp) {
        return pixelsFromDips(dp, BaseApplication.getInstance());
    }

    public static int pixelsFromDips(int dips, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics()));
    }

    /**
     * Gives the view a 16:9 height for its width (the width it has once laid out, else the screen
     * width).
     */
    public static void resizeTo16x9(final View view) {
        int width = view.getWidth();
        if (width <= 0) {
            width = view.getResources().getDisplayMetrics().widthPixels;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16);
        } else {
            params.height = width * 9 / 16;
        }
        view.setLayoutParams(params);
    }
}
