/*
 * Reads one innings from XML: its Title attribute, one CStatsSection per StatsSection child in
 * document order, and an Expanded flag that cannot change once built.
 */
package com.belravel.nba.mobile.application.stats;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Inning implements Serializable {
    private static final long serialVersionUID = -7054513293011338944L;
    public List<CStatsSection> inningsData;
    public String title;
    /**
     * Final and assigned last in the constructor; only readable through isExpanded.
     */
    private final boolean expanded;


    public Inning(Node xml) {
        title = xml.getAttributeWithName("Title");
        inningsData = new ArrayList<>();
        List<Node> stats = xml.getChildrenWithName("StatsSection");
        for (Node stat : stats) {
            inningsData.add(new CStatsSection(stat));
        }
        expanded = xml.getBooleanAttributeWithName("Expanded");
    }

    public boolean isExpanded() {
        return expanded;
    }

}
