package com.belravel.nba.mobile.gamestats.cricket;

import android.app.Application;

import com.belravel.common.android.loading.FeedRequest;
import com.belravel.common.android.util.DLog;
import com.belravel.nba.mobile.gamestats.GameStatsCache;
import com.belravel.nba.mobile.gamestats.GameStatsCardData;
import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

import nz.org.nzcricket.R;
import rx.Subscription;

/**
 * Header card data of a cricket game: the game's box score feed (LOADING_PATH_GAMESTATS_BOXSCORE
 * + game id), loaded off the main thread. The listener is called on the main thread.
 */
public class CricketStatsCardData extends GameStatsCardData {

    private Subscription load;

    public CricketStatsCardData(String gameId, Application application, GameStatsCache.GameStatsListener listener) {
        super(gameId, application, listener);
        refresh();
    }

    @Override
    public synchronized void refresh() {
        if (load != null) {
            load.unsubscribe();
        }
        load = FeedRequest.load(() -> FeedRequest.buildUrl(application.getString(R.string.config_base_url),
                        application.getString(R.string.LOADING_PATH_GAMESTATS_BOXSCORE), gameId, null))
                .subscribe(node -> {
                    boxScoreData = new BoxScoreData(node);
                    listener.onGameStatsLoaded(gameId, this);
                }, error -> DLog.e("Game card of " + gameId + " not loaded", error));
    }
}
