package com.belravel.common.android.util;

import android.graphics.Typeface;

/**
 * The app's typefaces. The app's screens ship no font of their own (assets/fonts holds only the
 * ticketing SDK's), so the primary face is the system's sans-serif.
 */
public class FontService {

    public static Typeface primaryRegular() {
        return Typeface.create("sans-serif", Typeface.NORMAL);
    }
}
