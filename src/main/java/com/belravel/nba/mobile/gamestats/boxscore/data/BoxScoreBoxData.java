package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * The score box of a box score (Score node with the team names, state and tri-codes). Nothing in
 * this app reads its content.
 */
public class BoxScoreBoxData implements Serializable {
    private static final long serialVersionUID = 1L;

    public BoxScoreBoxData(Node xml, String homeTeamName, String awayTeamName, BoxScoreData.BoxState state,
                           String homeTriCode, String awayTriCode) {
    }
}
