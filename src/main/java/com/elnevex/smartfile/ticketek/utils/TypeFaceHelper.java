/*
 * Singleton, created on the first getInstance, that loads the Roboto Medium typeface from the
 * app's assets. It then hands out the same Typeface on every later call.
 */
package com.elnevex.smartfile.ticketek.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The SDK's font (assets/fonts/Roboto-Medium.ttf), loaded once.
 */
public class TypeFaceHelper {

    private static TypeFaceHelper instance;
    private final Typeface robotoMedium;

    public static synchronized TypeFaceHelper getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to the calling activity.
            instance = new TypeFaceHelper(context.getApplicationContext());
        }
        return instance;
    }

    private TypeFaceHelper(Context context) {
        // Loaded once here, so every row that uses the font shares one Typeface object.
        robotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
    }

    public Typeface getRobotoMedium() {
        return robotoMedium;
    }
}
