package com.belravel.common.android.util.tablet;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The StatsGroup children of a node, in document order.
 */
public class StatsGroups extends ArrayList<StatsGroup> {
    private static final long serialVersionUID = 1L;

    public StatsGroups(Node xml) {
        for (Node group : xml.getChildrenWithName("StatsGroup")) {
            add(new StatsGroup(group));
        }
    }
}
