/*
 * Base application for the app: a static block loads the static config at class load, and onCreate
 * forces an English locale, starts the ads SDK, Firebase and Crashlytics, builds the URL resolver
 * from the home and box-score activity classes, and starts geofencing. The remaining public
 * methods are per-app switches, mostly derived from Config flags, plus empty tracking hooks that
 * subclasses can override. isUnitTesting gates the steps that need a real device, so
 * getHomeActivityClass and unitTestGatedInit behave differently under Robolectric.
 */
package com.belravel.nba.mobile.application;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belravel.common.android.activity.YinzActivity;
import com.belravel.common.android.analytics.ThirdPartyAnalyticsInterface;
import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.onboarding.interfaces.ProvideOnboardingConfig;
import com.belravel.common.android.thirdparty.YinzThirdPartyIntegrationManager;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.gamestats.GameStatsTabActivity;
import com.belravel.nba.mobile.gamestats.boxscore.BoxScoreActivity;
import com.belravel.nba.mobile.geofence.GeofenceManager;
import com.belravel.nba.mobile.home.HomeActivity;
import com.belravel.nba.mobile.home.NBAHomeActivity;
import com.belravel.nba.mobile.onboarding.modern.ModernOnboardingActivity;
import com.belravel.nba.mobile.util.LogoFactory;
import com.belravel.nba.mobile.util.config.Config;
import com.belravel.nba.mobile.util.urlresolver.YCUrlResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import nz.org.nzcricket.R;

import verticalVideo.VerticalVideoActivity_Impl;
import verticalVideo.VerticalVideoActivity_Impl_nfl;
import verticalVideo.VerticalVideoResolver;

public class NBAMobileApplication extends BaseApplication implements ThirdPartyAnalyticsInterface
{

    private static final String TAG = NBAMobileApplication.class.getSimpleName();
    
	/**
	 * Runs once when the class is loaded, so the static Config values are set before onCreate
	 * reads any Config flag.
	 */
	static
	{
		Config.loadStaticConfig();
		DLog.v("Calling laodStaticConfig() staticaly in NBAApplication");
	}

    public void onCreate() 
    {
    	// Copies the current configuration and forces English before super.onCreate, so resources
    	// read afterwards resolve against the English locale.
    	Configuration configuration = new Configuration(getResources().getConfiguration());
    	configuration.setLocale(Locale.ENGLISH);
    	getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    	
		YinzThirdPartyIntegrationManager.init(); 

		// Created before super.onCreate so the map already exists while the base setup runs; it
		// starts empty on every process start.
		NBAMobileApplication.inlineVideosViewed = new HashMap<String,String>();
        super.onCreate();
        YinzActivity.STATUS_BAR_COLOR = R.color.team_primary;
        LogoFactory.init(this);

		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this);

		// Any exception from Firebase or Crashlytics setup is only logged, so start-up continues
		// with crash collection left unset.
		try
		{
			FirebaseApp.initializeApp( this );

			if (shouldEnableCrashlytics()) {
				Log.d(TAG, "onCreate() called crashlytics logging enabled");
				FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
			} else {
				Log.d(TAG, "onCreate() called crashlytics logging disabled");
				FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
			}

		}
		catch (Exception exc)
		{
			DLog.v("Caught Firebase exception "+exc);
		}

		// init runs before the get() calls that follow, so the vertical video resolver is added to
		// the initialised resolver; which activity class it gets depends on Config.isNFLApp().
		YCUrlResolver.init(getHomeActivityClass(),getBoxScoreActivityClass());
		urlResolver = YCUrlResolver.get();
		if (Config.isNFLApp()) {
            YCUrlResolver.get().addFeatureResolver(new VerticalVideoResolver(VerticalVideoActivity_Impl_nfl.class));
        } else {
            YCUrlResolver.get().addFeatureResolver(new VerticalVideoResolver(VerticalVideoActivity_Impl.class));
        }

		if(!isUnitTesting()){
			// subclass hook, skipped under unit tests
			unitTestGatedInit();
		}

		GeofenceManager.init(this,true);
    }

    /**
     * Collection is on only when one of the three Config flags is set; every other app, including
     * a subclass that does not override this, gets false.
     */
    protected boolean shouldEnableCrashlytics()
	{
		return
			Config.isNBAApp()
				|| Config.isNBADLeagueApp()
				|| Config.isWNBAApp();

	}

	public static HashMap<String, String> inlineVideosViewed;

    /**
     * Loads the config specific to the application context
     */
    public void loadConfig()
    {
    	// Reloads the static values and then adds the ones that need this context; the static load
    	// repeats what the static block already did.
    	DLog.v("Calling laodConfig()in NBAApplication");
        Config.loadStaticConfig();
        Config.loadContextConfig(this);
    }


    public boolean isUnitTesting() {
    	// Robolectric reports "robolectric" as Build.FINGERPRINT, so this is true only under those
    	// tests.
    	return "robolectric".equals(Build.FINGERPRINT);
	}

	protected void unitTestGatedInit() {}

	protected Class getHomeActivityClass()
	{
		// Under unit tests the package manager is skipped; the fallback picks NBAHomeActivity when
		// Config.isCardsStyleApp() is true and HomeActivity otherwise.
		if(isUnitTesting())
			return (Config.isCardsStyleApp()) ? NBAHomeActivity.class : HomeActivity.class;

		else {
			// With no launch intent for this package, launchIntent is null and getComponent throws
			// NullPointerException, which falls back to the same default as a missing class.
			Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
			try {
				return Class.forName(launchIntent.getComponent().getClassName());

			} catch (ClassNotFoundException e) {
				Log.d("HomeClass", "getHomeActivityClass: Not found  ClassCastException");
				return (Config.isCardsStyleApp()) ? NBAHomeActivity.class : HomeActivity.class;

			} catch (NullPointerException n) {
				Log.d("HomeClass", "getHomeActivityClass: Not found NPE");
				return (Config.isCardsStyleApp()) ? NBAHomeActivity.class : HomeActivity.class;

			} catch (Exception e) {
				Log.e("HomeClass", "getHomeActivityClass: Not found OTHER EXCEPTION", e);
				return (Config.isCardsStyleApp()) ? NBAHomeActivity.class : HomeActivity.class;
			}
		}
	}


	protected Class getBoxScoreActivityClass() {
		// GameStatsTabActivity when any of the three flags is true, otherwise BoxScoreActivity;
		// onCreate passes the result to YCUrlResolver.init.
		return (Config.isNBAFeature() || Config.isWNBAApp() || Config.isNHLApp()) ? GameStatsTabActivity.class : BoxScoreActivity.class;
	}

	public boolean includeScheduleDownloadOnCalendarActivity()
    {
    	return !Config.isNBADLeagueApp() &&
			!Config.isWNBAApp() &&
			!Config.isNBLApp();
    }
	
	public boolean includeScheduelDownloadOnScheduleActivity()
    {
    	return !Config.isWNBAApp() &&
			!Config.isNCAAApp();
    }
	
	public boolean noTabsOnPlayerStatsPage()
	{
		return Config.isNHLApp() || Config.isAHLApp();
	}
	
	public boolean useStandingsDivider()
	{
		return !Config.isNFLApp() &&
				!Config.isWNBAApp();
	}

	public boolean showAllGamesInHomeFragment() {
		return false;
	}

	public void trackEvent(String eventName) {}
	public void trackEventWithExtras(String eventName, ArrayList<String> extraStrings) {}

	// for video-tracking
	public void startTrackingMediaItem(String mediaId, double duration, String mediaName, String mediaPlayerName) {}
	public void trackMediaEvent(String mediaId, String eventName, double playbackPosition) {}

	// geolocation
	public void setLocation(Location currentLocation) {}

	// headlines mode
	public boolean hideHeadlineArea(int position) {
		// Only the first position hides its headline area.
		return position == 0;
	}

	public void overrideTextColor(TextView textToColor) {}

	public boolean hideTurnerVideos() {
		return false;
	}

	public String getSSOPasswordNextButtonText() {
		return "NEXT";
	}

	public Intent getOnboardingIntent(Context ctx) {
		return ModernOnboardingActivity.createIntent(ctx);
	}

	public boolean onboardingNeedsShown() {
    	// Only an application that also implements ProvideOnboardingConfig can report pages to
    	// show; any other subclass returns false.
    	if(this instanceof ProvideOnboardingConfig) {
    			return ((ProvideOnboardingConfig) this).provideInstance().hasOnBoardingPagesToShow();
		} else
			return false;
	}
}
