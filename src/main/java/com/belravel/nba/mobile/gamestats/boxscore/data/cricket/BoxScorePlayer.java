/*
 * Holds one player's name, score line and on-strike flag, read once from the attributes of an XML
 * node. The constructor is package-private, so TeamScore builds these from its Player1 and Player2
 * children.
 */
package com.belravel.nba.mobile.gamestats.boxscore.data.cricket;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class BoxScorePlayer implements Serializable
{
    private static final long serialVersionUID = 4721337836768728670L;

    private String name;
    private String scoreLine;
    private boolean onStrike;

    BoxScorePlayer(Node node)
    {
        this.name = node.getAttributeWithName("Name");
        this.scoreLine = node.getAttributeWithName("ScoreLine");

        this.onStrike = node.getBooleanAttributeWithName("OnStrike");
    }

    public String getName()
    {
        return this.name;
    }

    public String getScoreLine()
    {
        return scoreLine;
    }

    public boolean isOnStrike()
    {
        return onStrike;
    }
}
