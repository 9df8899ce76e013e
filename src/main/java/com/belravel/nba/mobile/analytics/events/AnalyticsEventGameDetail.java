package com.belravel.nba.mobile.analytics.events;

import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

/**
 * Posted on the RxBus when a match centre closes, with the box score it showed (null if none
 * loaded).
 */
public class AnalyticsEventGameDetail {

    public final BoxScoreData data;

    public AnalyticsEventGameDetail(BoxScoreData data) {
        this.data = data;
    }
}
