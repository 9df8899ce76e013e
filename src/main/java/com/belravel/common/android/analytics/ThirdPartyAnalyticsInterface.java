package com.belravel.common.android.analytics;

import android.location.Location;

import java.util.ArrayList;

/**
 * What the application hands on to its third-party analytics: events, media tracking and the
 * user's location. AnalyticsManager sends its events here when the application implements it.
 */
public interface ThirdPartyAnalyticsInterface {

    void trackEvent(String eventName);

    void trackEventWithExtras(String eventName, ArrayList<String> extraStrings);

    void startTrackingMediaItem(String mediaId, double duration, String mediaName, String mediaPlayerName);

    void trackMediaEvent(String mediaId, String eventName, double playbackPosition);

    void setLocation(Location currentLocation);
}
