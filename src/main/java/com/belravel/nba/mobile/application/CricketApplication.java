/*
 * Customises the shared application start-up for this app: after the base setup runs, it makes the
 * home pager build CricketNewsFragment pages, starts the Facebook SDK, and initialises
 * ModernOnboardingManager with the configured base URL. The onboarding methods all read from that
 * manager, so they rely on onCreate having run init first.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.belravel.common.android.onboarding.interfaces.OnboardingConfig;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.onboarding.modern.ModernOnboardingManager;
import com.belravel.nba.mobile.application.fragments.CricketNewsFragment;
import com.belravel.nba.mobile.home.fragment.HomeFragmentPagerAdapter;
import com.belravel.nba.mobile.home.fragment.HomeMediaFragmentFactory;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;

import nz.org.nzcricket.R;

public class CricketApplication extends NBAMobileApplication implements ProvideOnboardingConfig
{
    private FirebaseApp app;
    private FirebaseAnalytics fbAnalytics;

    @Override
    public void onCreate()
    {

        // Base setup runs first, including the YCUrlResolver and Firebase work in
        // NBAMobileApplication.onCreate, before the steps below replace or add to it.
        super.onCreate();
        HomeFragmentPagerAdapter.setHomeMediaFragmentFactory(new HomeMediaFragmentFactory() {
            @Override
            public Fragment instantiateFragment(String newsType) {
                return CricketNewsFragment.newInstance(newsType);
            }
        });

        // Guarded so that a start where the SDK is already initialised does not initialise it a
        // second time.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(this);
        }

        ModernOnboardingManager.init(this, getString(R.string.config_base_url));
    }


    @Override
    public Intent getOnboardingIntent(Context context) {
        return ModernOnboardingActivity.createIntent(context);
    }

    @Override
    public boolean onboardingNeedsShown() {
        return ModernOnboardingManager.getInstance().hasOnBoardingPagesToShow();
    }

    @Override
    public OnboardingConfig provideInstance() {
        return ModernOnboardingManager.getInstance();
    }
}
