/*
 * Per-activity setup for onboarding and link handling: init configures LegacyOnboardingConfig and
 * then adds three feature resolvers to YCUrlResolver.get(), the resolver that
 * NBAMobileApplication.onCreate initialises.
 */
package com.belravel.nba.mobile.application;

import android.app.Activity;

import com.belravel.common.android.onboarding.LegacyOnboardingConfig;
import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.nba.mobile.application.resolvers.CricketTeamListResolver;
import com.belravel.nba.mobile.application.resolvers.FixtureResolver;
import com.belravel.nba.mobile.application.resolvers.PointsTableResolver;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingPageActionFactory;
import com.belravel.nba.mobile.onboarding.DefaultOnboardingSettingsChecker;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import nz.org.nzcricket.R;

public class IntegrationInitializer
{
    public void init(final Activity activity)
    {
        // The config itself gets the application context rather than the activity, while the
        // settings checker is still built with the activity.
        LegacyOnboardingConfig.init(activity.getApplication().getApplicationContext(), YinzMenuActivity.ONBOARDING_ENABLED, activity.getResources().getString(R.string.config_base_url), new DefaultOnboardingSettingsChecker(activity), new DefaultOnboardingPageActionFactory()) ;

        // Each call to init passes fresh instances of all three resolvers to addFeatureResolver
        // again.
        YCUrlResolver.get().addFeatureResolver(new FixtureResolver());
        YCUrlResolver.get().addFeatureResolver(new CricketTeamListResolver());
        YCUrlResolver.get().addFeatureResolver(new PointsTableResolver());

    }

}
