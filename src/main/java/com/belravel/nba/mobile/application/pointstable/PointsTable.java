/*
 * Parses one points table. The StatsGroups base reads the node's stat groups, then the Name
 * attribute is kept and each Standing child becomes one Standing row.
 */
package com.belravel.nba.mobile.application.pointstable;

import com.belravel.common.android.util.tablet.StatsGroups;
import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.standings.data.Standing;

import java.util.ArrayList;

public class PointsTable extends StatsGroups {

    private static final String NODE_STANDING = "Standing";
    private static final String ATTR_NAME = "Name";
    public ArrayList<Standing> points;
    public int dividerIndex = -1;
    public String name;


    public PointsTable(Node n) {
        super(n);
        name = n.getAttributeWithName(ATTR_NAME);
        points = new ArrayList<>();
        // Rows keep document order. The fragment relies on that order to index its columns and to
        // find the client team's row.
        for (Node point : n.getChildrenWithName(NODE_STANDING)) {
            Standing p = new Standing(point);
            points.add(p);
        }
    }
}
