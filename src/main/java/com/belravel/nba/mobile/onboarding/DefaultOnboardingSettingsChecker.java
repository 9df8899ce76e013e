package com.belravel.nba.mobile.onboarding;

import android.app.Activity;

/**
 * The app's settings checker for the older onboarding flow; it checks against the given activity.
 */
public class DefaultOnboardingSettingsChecker {

    private final Activity activity;

    public DefaultOnboardingSettingsChecker(Activity activity) {
        this.activity = activity;
    }
}
