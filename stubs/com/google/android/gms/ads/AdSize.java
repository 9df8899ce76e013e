/*
 * Stand-in for Google Mobile Ads (play-services-ads), an ad service that can't be had here.
 * A plain stand-in that lets the code run: no ads are served. Only the members the app calls.
 */
package com.google.android.gms.ads;

public final class AdSize {

    /** The standard phone banner, 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
