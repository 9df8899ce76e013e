package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One RecentGame node of a box score. Nothing in this app reads its content.
 */
public class RecentGame implements Serializable {
    private static final long serialVersionUID = 1L;

    public RecentGame(Node xml) {
    }
}
