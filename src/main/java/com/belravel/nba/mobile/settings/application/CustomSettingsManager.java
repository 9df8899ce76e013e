package com.belravel.nba.mobile.settings.application;

import android.content.Context;
import android.content.SharedPreferences;

import com.belravel.common.android.application.BaseApplication;

/**
 * On/off settings of the app's own features (e.g. "LOCATION" for messages near the ground), kept
 * on the device.
 */
public class CustomSettingsManager {

    private static final String PREFS = "custom settings";

    private static SharedPreferences prefs() {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void enable(String setting) {
        prefs().edit().putBoolean(setting, true).apply();
    }

    public static void disable(String setting) {
        prefs().edit().putBoolean(setting, false).apply();
    }
}
