/*
 * Turns app links into Intents and, unless told not to, starts them. Every entry point wraps the
 * string in a YCUrl and ends in the three-argument resolveUrl, which asks buildIntent for the
 * target and then applies the launch type's flags. init must run before get, because get returns
 * whatever instance init last stored, and null before the first call. Feature resolvers registered
 * through addFeatureResolver belong to that instance, so calling init again drops them.
 */
package com.belravel.nba.mobile.util.urlresolver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belravel.common.android.ui.menu.YinzMenuActivity;
import com.belravel.common.android.util.AbstractYcUrlResolver;
import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.YCUrl;
import com.belravel.common.integration.util.URLResolver;
import com.belravel.nba.mobile.web.WebActivity;

import java.util.HashMap;
import java.util.Locale;

/**
 * The app's URL resolver. A web address opens the web screen; {@code yc://feature/NAME?...}
 * goes to the feature resolver registered for NAME, except the built-in features HOME (the home
 * screen) and BOX_SCORE (the box-score screen, game id in the "id" parameter). Anything else
 * opens nothing.
 */
public class YCUrlResolver implements URLResolver {

    public static final String FEATURE_HOME = "HOME";
    public static final String FEATURE_BOX_SCORE = "BOX_SCORE";

    private static YCUrlResolver instance;

    private final Class homeClass;
    private final Class boxScoreClass;
    /**
     * Keyed by the upper-cased feature name, so that lookups match the upper-cased name computed
     * in buildIntent.
     */
    private final HashMap<String, AbstractYcUrlResolver> featureResolvers = new HashMap<>();

    private YCUrlResolver(Class homeClass, Class boxScoreClass) {
        this.homeClass = homeClass;
        this.boxScoreClass = boxScoreClass;
    }

    public static void init(Class homeClass, Class boxScoreClass) {
        instance = new YCUrlResolver(homeClass, boxScoreClass);
    }

    public static YCUrlResolver get() {
        return instance;
    }

    /** A later resolver for the same feature replaces the earlier one. */
    public void addFeatureResolver(AbstractYcUrlResolver resolver) {
        for (String feature : resolver.getFeatures()) {
            featureResolvers.put(feature.toUpperCase(Locale.US), resolver);
        }
    }

    @Override
    public Intent intentForUrl(String url, Context context, LaunchType launchType) {
        return resolveUrl(new YCUrl(url), context, launchType);
    }

    @Override
    public Intent resolveUrl(String url, Context context) {
        // The string overload defaults to PUSH, which launches with no extra flags.
        return resolveUrl(new YCUrl(url), context, LaunchType.PUSH);
    }

    public Intent resolveUrl(YCUrl url, Context context) {
        return resolveUrl(url, context, LaunchType.PUSH);
    }

    public Intent resolveUrl(YCUrl url, Context context, LaunchType launchType) {
        Intent intent = buildIntent(url, context);
        if (intent == null) {
            DLog.v("YCUrlResolver", "Nothing opens " + url);
            return null;
        }
        // DO_NOT_LAUNCH still returns the built intent, so the caller can use it without anything
        // being started.
        if (launchType != LaunchType.DO_NOT_LAUNCH) {
            if (launchType == LaunchType.PUSH_TOP) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            }
            // Starting an activity from a non-activity context, such as the application, requires
            // FLAG_ACTIVITY_NEW_TASK, or Android refuses the start.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return intent;
    }

    private Intent buildIntent(YCUrl url, Context context) {
        String link = url.toString();
        // Web links are checked first, so an http or https link never reaches the YCUrl type
        // check.
        if (link.startsWith("http://") || link.startsWith("https://")) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(YinzMenuActivity.EXTRA_URL, link);
            return intent;
        }
        if (!url.isYCUrl() || !YCUrl.TYPE_FEATURE.equalsIgnoreCase(url.getType())) {
            return null;
        }
        // The fixed locale makes, for example, "box_score" match BOX_SCORE whatever the device
        // language.
        String feature = url.getFeature().toUpperCase(Locale.US);
        if (FEATURE_HOME.equals(feature)) {
            return new Intent(context, homeClass);
        }
        if (FEATURE_BOX_SCORE.equals(feature)) {
            Intent intent = new Intent(context, boxScoreClass);
            intent.putExtra(YinzMenuActivity.EXTRA_ID, url.getQueryParameter("id"));
            return intent;
        }
        AbstractYcUrlResolver resolver = featureResolvers.get(feature);
        // An unregistered feature yields null, which resolveUrl logs and returns without launching
        // anything.
        return resolver == null ? null : resolver.resolve(url, context);
    }
}
