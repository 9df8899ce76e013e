package com.belravel.nba.mobile.gamestats;

import java.io.Serializable;

/**
 * Base of the data loaded for one game.
 */
public class GameStatsData implements Serializable {
    private static final long serialVersionUID = 1L;

    protected String gameId;

    public GameStatsData(String gameId) {
        this.gameId = gameId;
    }
}
