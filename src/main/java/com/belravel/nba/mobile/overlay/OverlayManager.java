package com.belravel.nba.mobile.overlay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * Hints shown over the app once: each key shows its message the first time only.
 */
public class OverlayManager {

    private static final String PREFS = "overlays shown";

    public static void showOverlayOnFirstLaunch(Activity activity, String key, String message) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(key, false)) {
            return;
        }
        prefs.edit().putBoolean(key, true).apply();
        // A toast outlives the activity, which may be finishing as it shows the hint.
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
