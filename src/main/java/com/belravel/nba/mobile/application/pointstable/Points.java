/*
 * Reads one team row from an XML node, on top of what the StatsGroups base reads from the same
 * node. It keeps the team name, clinch marker, tricode, divider flag, default-team flag, display
 * rank and a numeric division rank. Every field is public and is set once in the constructor, and
 * no other method changes it.
 */
package com.belravel.nba.mobile.application.pointstable;

import com.belravel.common.android.util.DLog;
import com.belravel.common.android.util.tablet.StatsGroup;
import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;

import java.util.List;

public class Points extends StatsGroups {

    private static final long serialVersionUID = 8253238418579753000L;
    private static final String ATTR_TEAM = "Team";
    private static final String ATTR_DEFAULT = "DefaultTeam";
    private static final String ATTR_TRICODE = "TriCode";
    private static final String ATTR_DISPLAY_RANK = "DisplayRank";
    private static final String ATTR_CLINCH = "Clinch";
    private static final String ATTR_DIV_RANK = "DivRank";
    private static final String ATTR_CONF_RANK = "ConfRank";
    public boolean hasDivider;
    public int div_rank, conf_rank;
    public String clinch;
    public List<StatsGroup> statsGroup;
    public String team, triCode;
    public boolean is_client_team;
    public String displayRank;

    public Points(Node n) {
        super(n);
        team = n.getAttributeWithName(ATTR_TEAM);
        clinch = n.getAttributeWithName(ATTR_CLINCH);
        triCode = n.getAttributeWithName(ATTR_TRICODE);
        hasDivider = n.getBooleanAttributeWithName("HasDivider");
        hasDivider = n.getBooleanAttributeWithName("HasDivider");

        try {
            // The division rank is parsed as a decimal integer. Any text that parseInt rejects,
            // such as "3rd" or an empty string, is logged and stored as 0, so a bad rank never
            // stops the row from being built.
            div_rank = Integer.parseInt(n.getAttributeWithName(ATTR_DIV_RANK));
        } catch (NumberFormatException nfe) {
            DLog.v("NumberFormatException parsing " + ATTR_DIV_RANK);
            div_rank = 0;
        }

        // The DefaultTeam boolean attribute marks this row as the client team.
        is_client_team = n.getBooleanAttributeWithName(ATTR_DEFAULT);
        displayRank = n.getAttributeWithName(ATTR_DISPLAY_RANK);
    }
}
