package com.belravel.common.android.ads;

import android.content.Context;

import com.belravel.common.android.application.BaseApplication;
import com.belravel.common.android.loading.FeedRequest;
import com.belravel.common.android.util.DLog;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import nz.org.nzcricket.R;
import rx.Observable;
import rx.functions.Func1;

/**
 * Reads the app's ads feed (config_base_url + LOADING_PATH_ADS) for one screen: the screen's
 * analytics major and minor go along as the query parameters "major" and "minor", so the feed
 * server can answer per screen. The observables load when subscribed (on the caller's
 * scheduler), emit at most one value and never fail: a feed that can't be read, or holds no ads
 * of the kind asked for, completes empty.
 */
public class AdService {

    private static final String TAG = "AdService";

    public static Observable<AdsData.InlineAds> getInlineAdsObservable(String major, String minor) {
        return getAdsDataObservable(major, minor).flatMap(new Func1<AdsData, Observable<AdsData.InlineAds>>() {
            @Override
            public Observable<AdsData.InlineAds> call(AdsData adsData) {
                return adsData.inlineAds == null ? Observable.<AdsData.InlineAds>empty() : Observable.just(adsData.inlineAds);
            }
        });
    }

    public static Observable<AdsData.Ad> getGameWatermarkAdObservable(String major, String minor) {
        return getAdsDataObservable(major, minor).flatMap(new Func1<AdsData, Observable<AdsData.Ad>>() {
            @Override
            public Observable<AdsData.Ad> call(AdsData adsData) {
                return adsData.gameWatermarkAd == null ? Observable.<AdsData.Ad>empty() : Observable.just(adsData.gameWatermarkAd);
            }
        });
    }

    private static Observable<AdsData> getAdsDataObservable(final String major, final String minor) {
        return Observable.fromCallable(new Callable<AdsData>() {
            @Override
            public AdsData call() throws Exception {
                return load(major, minor);
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<AdsData>>() {
            @Override
            public Observable<AdsData> call(Throwable error) {
                DLog.v(TAG, "no ads: " + error);
                return Observable.empty();
            }
        });
    }

    private static AdsData load(String major, String minor) throws Exception {
        Context context = BaseApplication.getInstance();
        Map<String, String> query = new LinkedHashMap<>();
        query.put("major", major);
        query.put("minor", minor);
        return new AdsData(FeedRequest.fetch(FeedRequest.buildUrl(context.getString(R.string.config_base_url),
                context.getString(R.string.LOADING_PATH_ADS), null, query), null));
    }
}
