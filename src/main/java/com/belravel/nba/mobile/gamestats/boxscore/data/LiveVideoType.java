package com.belravel.nba.mobile.gamestats.boxscore.data;

/**
 * The Type attribute of a box score's LiveVideo node.
 */
public enum LiveVideoType {
    NONE;

    /**
     * No other type is known to this app, so every text, absent or empty included, gives NONE.
     */
    public static LiveVideoType fromString(String text) {
        return NONE;
    }
}
