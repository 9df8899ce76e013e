package com.belravel.nba.mobile.util.config;

import android.content.Context;

import nz.org.nzcricket.R;

/**
 * Build settings of the app. This build is the cricket app: every check for another sport or
 * another app style answers false, and there is a single league (no override league).
 */
public class Config {

    public static String APP_ID = "";
    public static boolean isTABLET = false;

    /**
     * Settings that need no context; the app id and the tablet flag come with loadContextConfig.
     */
    public static void loadStaticConfig() {
        if (APP_ID == null) {
            APP_ID = "";
        }
    }

    public static void loadContextConfig(Context context) {
        APP_ID = context.getString(R.string.app_id);
        isTABLET = context.getResources().getBoolean(R.bool.isTablet);
    }

    public static String getCurrentOverrideLeague() {
        return "";
    }

    public static boolean isNBAApp() { return false; }
    public static boolean isNBADLeagueApp() { return false; }
    public static boolean isWNBAApp() { return false; }
    public static boolean isNBAFeature() { return false; }
    public static boolean isNHLApp() { return false; }
    public static boolean isAHLApp() { return false; }
    public static boolean isAFLApp() { return false; }
    public static boolean isNFLApp() { return false; }
    public static boolean isNBLApp() { return false; }
    public static boolean isNCAAApp() { return false; }
    public static boolean isNRLApp() { return false; }
    public static boolean isBigEastApp() { return false; }
    public static boolean isCardsStyleApp() { return false; }
}
