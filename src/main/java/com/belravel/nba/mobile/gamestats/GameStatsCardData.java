package com.belravel.nba.mobile.gamestats;

import android.app.Application;

import com.belravel.nba.mobile.gamestats.boxscore.data.BoxScoreData;

/**
 * The data of a game's header card. It loads as soon as it is made and again on each refresh,
 * and hands every load to its listener.
 */
public abstract class GameStatsCardData {

    protected final String gameId;
    protected final Application application;
    protected final GameStatsCache.GameStatsListener listener;

    /**
     * The last box score loaded, or null before the first load.
     */
    public volatile BoxScoreData boxScoreData;

    public GameStatsCardData(String gameId, Application application, GameStatsCache.GameStatsListener listener) {
        this.gameId = gameId;
        this.application = application;
        this.listener = listener;
    }

    /**
     * Loads the game's data again; the listener hears of it when it is in.
     */
    public abstract void refresh();
}
