package com.belravel.nba.mobile.home.view;

/**
 * Names the kinds of rows a list of current games holds.
 */
public class CurrentGamesView {

    public static class CurrentGamesViewHolder {

        /**
         * The state of the game a row shows.
         */
        public enum State {
            PREVIEW, CURRENT, FINAL
        }

        /**
         * Whether a row is a date header or a game.
         */
        public enum Type {
            HEADER, GAME
        }
    }
}
