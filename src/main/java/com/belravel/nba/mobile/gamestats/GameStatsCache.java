package com.belravel.nba.mobile.gamestats;

/**
 * Holds the listener through which the loaded stats of a game reach their screen.
 */
public class GameStatsCache {

    public interface GameStatsListener {
        /**
         * Called each time the stats of the game have been (re)loaded; possibly off the main thread.
         */
        void onGameStatsLoaded(String gameId, GameStatsCardData data);
    }
}
