package com.belravel.nba.mobile.gamestats.boxscore.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * One side of a box score (HomeTeam or AwayTeam node): its name, tri-code and logo id.
 */
public class BoxScoreTeam implements Serializable {
    private static final long serialVersionUID = 2466731873410237715L;

    public String name;
    public String triCode;
    public String logoId;

    public BoxScoreTeam(Node xml) {
        this.name = xml.getAttributeWithName("Name");
        this.triCode = xml.getAttributeWithName("TriCode");
        this.logoId = xml.getAttributeWithName("LogoId");
    }
}
