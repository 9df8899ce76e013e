/*
 * Reads one scorecard table section from XML: a header CStatsGroup from the StatsGroup child, one
 * CPlayerStats per PlayerStats child in document order, and a Type parsed from the Type attribute.
 * The table adapters switch on that type to choose how header and cells are laid out.
 */
package com.belravel.nba.mobile.application.stats;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

public class CStatsSection implements Serializable {
    private static final long serialVersionUID = -651384260011551604L;
    public CStatsGroup header;
    public ArrayList<CPlayerStats> players;
    public Type type;

    public CStatsSection(Node xml) {
        header = new CStatsGroup(xml.getChildWithName("StatsGroup"));
        players = new ArrayList<>();
        for (Node node : xml.getChildrenWithName("PlayerStats")) {
            players.add(new CPlayerStats(node));
        }
        String typeStr = xml.getAttributeWithName("Type");
        type = Type.fromString(typeStr);
    }

    public enum Type {
        BATTTING,
        BOWLING,
        FOW,
        POWERPLAY,
        BATTINGSUMMARY,
        UNKNOWN;

        /**
         * Matching is exact and case-sensitive, so any other text, such as "batting", gives
         * UNKNOWN; a null string would make the switch throw NullPointerException.
         */
        public static Type fromString(String typeStr) {
            switch (typeStr) {
                case "Batting": {
                    return BATTTING;
                }
                case "Bowling": {
                    return BOWLING;
                }
                case "FOW": {
                    return FOW;
                }
                case "Powerplay": {
                    return POWERPLAY;
                }
                case "BattingSummary": {
                    return BATTINGSUMMARY;
                }
                default: {
                    return UNKNOWN;
                }
            }
        }
    }
}
