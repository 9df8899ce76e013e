/*
 * Stand-in for Google Mobile Ads (play-services-ads), an ad service that can't be had here.
 * A plain stand-in that lets the code run: no ads are served. Only the members the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The answer of this stand-in to every request: there is no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
