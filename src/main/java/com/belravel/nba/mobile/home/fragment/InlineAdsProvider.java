package com.belravel.nba.mobile.home.fragment;

/**
 * A screen that fetches inline ads and hands them to the lists it holds.
 */
public interface InlineAdsProvider {
    void registerInlineAdsConsumer(InlineAdConsumer consumer);

    void unregisterInlineAdsConsumer(InlineAdConsumer consumer);
}
