/*
 * Builds a cricket box score from an XML node by wrapping its HomeTeamScore and AwayTeamScore
 * children in TeamScore objects. It then answers which side is batting or bowling from each team's
 * IsBatting flag.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data.cricket;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class CricketBoxScore implements Serializable
{
    private static final long serialVersionUID = 4721337836768728668L;

    private TeamScore homeTeamScore;
    private TeamScore awayTeamScore;

    public CricketBoxScore(Node node)
    {
        this.homeTeamScore = new TeamScore(node.getChildWithName("HomeTeamScore"));
        this.awayTeamScore = new TeamScore(node.getChildWithName("AwayTeamScore"));
    }

    public TeamScore getHomeTeamScore()
    {
        return homeTeamScore;
    }

    public TeamScore getAwayTeamScore()
    {
        return awayTeamScore;
    }

    /**
     * Home is checked first, so if both teams report batting, home is returned; null when neither
     * does.
     */
    public TeamScore getBattingTeamScore()
    {
        if (homeTeamScore != null && homeTeamScore.isBatting())
        {
            return homeTeamScore;
        }
        else if (awayTeamScore != null && awayTeamScore.isBatting())
        {
            return awayTeamScore;
        }
        else
        {
            return null;
        }
    }

    /**
     * Needs exactly one team flagged as batting and returns the other one. Both flagged, neither
     * flagged, or a null team all give null, even where getBattingTeamScore still returns home.
     */
    public TeamScore getBowlingTeamScore()
    {
        if (homeTeamScore != null && awayTeamScore != null)
        {
            if (homeTeamScore.isBatting() && ! awayTeamScore.isBatting())
            {
                return awayTeamScore;
            }
            else if (awayTeamScore.isBatting() && ! homeTeamScore.isBatting())
            {
                return homeTeamScore;
            }
            else
            {
                return null;
            }
        }
        else
        {
            return null;
        }
    }
}
