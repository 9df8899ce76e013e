package com.belravel.common.android.util;

import android.graphics.Typeface;

/**
 * The app's typefaces. This app ships no font of its own, so the primary face is the system's
 * sans-serif.
 */
public class FontService {

    public static Typeface primaryRegular() {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
