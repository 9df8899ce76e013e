/*
 * Stand-in for Google Mobile Ads (play-services-ads), an ad service that can't be had here.
 * A plain stand-in that lets the code run: no ads are served. Only the members the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    /** This stand-in always answers with AdRequest.ERROR_CODE_NO_FILL. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
