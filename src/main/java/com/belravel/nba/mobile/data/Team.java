package com.belravel.nba.mobile.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A team as the feeds give it, e.g.
 * {@code <HomeTeam Id="1" Name="Black Caps" TriCode="NZ" LogoId="nz" Score="245/6" Record="3-1"/>}.
 * Used by the scores games (score set by the game when it comes from the game node) and the squad
 * lists.
 */
public class Team implements Serializable {

    private static final long serialVersionUID = 4721337836768728701L;

    public String id;
    public String name;
    public String triCode;
    public String logoId;
    public String score;
    public String record;

    public Team(Node node) {
        id = node.getAttributeWithName("Id");
        name = node.getAttributeWithName("Name");
        triCode = node.getAttributeWithName("TriCode");
        logoId = node.getAttributeWithName("LogoId");
        score = node.getAttributeWithName("Score");
        record = node.getAttributeWithName("Record");
    }
}
