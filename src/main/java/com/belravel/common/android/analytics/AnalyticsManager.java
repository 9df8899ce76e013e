/*
 * Each register method passes its values in a fixed order (id, major, minor, then any fourth
 * value) to send, which swaps nulls for empty strings, logs the event and forwards it only when
 * the running application implements ThirdPartyAnalyticsInterface. Otherwise the event is only
 * logged.
 */
package com.belravel.common.android.analytics;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.util.DLog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Records user actions (views, taps) and hands each one to the application's third-party
 * analytics as an event with its values as extras (nulls become "").
 */
public class AnalyticsManager {

    private static final String TAG = "Analytics";

    public static void registerAction(String action, String id, String major, String minor) {
        send(action, id, major, minor);
    }

    public static void registerInlineClickEvent(String major, String minor, String adId, String appId) {
        // The ad id takes the place registerAction gives its id, so an inline click arrives as
        // [adId, major, minor, appId].
        send("INLINE_CLICK", adId, major, minor, appId);
    }

    public static void registerMediaItemClickEvent(String major, String minor, String mediaId, String extra) {
        send("MEDIA_CLICK", mediaId, major, minor, extra);
    }

    private static void send(String event, String... values) {
        ArrayList<String> extras = new ArrayList<>();
        for (String value : values) {
            extras.add(value == null ? "" : value);
        }
        DLog.v(TAG, event + " " + extras);
        BaseApplication app = BaseApplication.getInstance();
        // Before BaseApplication.onCreate sets the instance, getInstance returns null and
        // instanceof is false, so such events are logged and dropped.
        if (app instanceof ThirdPartyAnalyticsInterface) {
            ((ThirdPartyAnalyticsInterface) app).trackEventWithExtras(event, extras);
        }
    }
}
