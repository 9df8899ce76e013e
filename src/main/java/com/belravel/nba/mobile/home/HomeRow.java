package com.belravel.nba.mobile.home;

import com.belravel.nba.mobile.gamestats.scores.ScoresGame;
import com.belravel.nba.mobile.schedule.data.ScheduleGame;

/**
 * One row of a home/scores list: a day header (title) or a game. Only the fields of its type are
 * set.
 */
public class HomeRow {

    public enum Type {
        HEADER, SCHEDULE, SCORES_GAME
    }

    public Type type;
    public String title;
    public ScheduleGame game;
    public ScoresGame scoresGame;

    public HomeRow(String title) {
        this.type = Type.HEADER;
        this.title = title;
    }

    public HomeRow(ScoresGame scoresGame) {
        this.type = Type.SCORES_GAME;
        this.scoresGame = scoresGame;
    }
}
