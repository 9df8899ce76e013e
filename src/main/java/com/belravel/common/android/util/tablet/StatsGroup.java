package com.belravel.common.android.util.tablet;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * One row of stats, from a StatsGroup node: its Stat children in document order.
 */
public class StatsGroup extends ArrayList<SortStat> {
    private static final long serialVersionUID = 1L;

    /**
     * The number of columns to show: the Count attribute, never more than the stats present. Without
     * Count, all of them.
     */
    public int count;

    public StatsGroup(Node xml) {
        for (Node stat : xml.getChildrenWithName("Stat")) {
            add(new SortStat(stat));
        }
        count = Math.min(xml.getIntAttributeWithName("Count", size()), size());
    }
}
