/*
 * Holds one side's state read from an XML node: two players from its Player1 and Player2 children,
 * plus a batting flag, a score line and rate strings from its attributes. CricketBoxScore builds
 * one of these per team and compares their batting flags.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data.cricket;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class TeamScore implements Serializable
{
    private static final long serialVersionUID = 4721337836768728669L;

    private BoxScorePlayer player1;
    private BoxScorePlayer player2;

    private boolean isBatting;

    private String scoreLine;
    private String runRate;
    private String requiredRunRate;
    private String wasp;

    TeamScore(Node node)
    {
        this.player1 = new BoxScorePlayer(node.getChildWithName("Player1"));
        this.player2 = new BoxScorePlayer(node.getChildWithName("Player2"));

        // This flag is the only thing CricketBoxScore's batting and bowling lookups key on.
        this.isBatting = node.getBooleanAttributeWithName("IsBatting");

        this.scoreLine = node.getAttributeWithName("ScoreLine");

        // Rates and WASP are kept as the raw attribute strings, unparsed, so any number formatting
        // is left to whatever displays them.
        this.runRate = node.getAttributeWithName("RunRate");
        this.requiredRunRate = node.getAttributeWithName("ReqRunRate");
        this.wasp = node.getAttributeWithName("WASP");
    }

    public BoxScorePlayer getPlayer1()
    {
        return player1;
    }

    public BoxScorePlayer getPlayer2()
    {
        return player2;
    }

    public boolean isBatting()
    {
        return isBatting;
    }

    public String getScoreLine()
    {
        return scoreLine;
    }

    public String getRunRate()
    {
        return runRate;
    }

    public String getRequiredRunRate()
    {
        return requiredRunRate;
    }

    public String getWasp()
    {
        return wasp;
    }
}
