package com.belravel.nba.mobile.gamestats.plays.data;

/**
 * Soccer plays. Only the play type is used here, by the Events of a box score, which a cricket
 * feed does not send.
 */
public class SoccerPlay {

    public enum PlayType {
    }
}
