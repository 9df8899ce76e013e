/*
 * Stand-in for Google Mobile Ads (play-services-ads), an ad service that can't be had here.
 * A plain stand-in that lets the code run: no ads are served. Only the members the app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to set up: this stand-in serves no ads. */
    public static void initialize(Context context) {
    }
}
