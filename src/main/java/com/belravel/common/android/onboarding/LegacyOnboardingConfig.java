package com.belravel.common.android.onboarding;

import android.content.Context;

import com.belravel.nba.mobile.onboarding.DefaultOnboardingPageActionFactory;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingSettingsChecker;

/**
 * Settings of the older onboarding flow: whether it is enabled, the base URL of its config and the
 * app's settings checker and page-action factory. This app runs only the modern flow, so nothing
 * reads them and none is kept.
 */
public class LegacyOnboardingConfig {

    public static void init(Context context, boolean enabled, String baseUrl,
            DefaultOnboardingSettingsChecker settingsChecker, DefaultOnboardingPageActionFactory pageActionFactory) {
    }
}
