/*
 * Wraps the response's Filters child as filter data, which the pager activity loads to build its
 * tabs and its year dropdown.
 */
package com.belravel.nba.mobile.application.pointstable;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.statistics.player.data.FilterData;

public class PointsTableFilterData extends FilterData {

    public PointsTableFilterData(Node root) {
        super(root.getChildWithName("Filters"));
    }
}
