/*
 * Top-level result of a points table load. Each PointsTableRow under the PointsTable child becomes
 * a PointsTable, and the LegendItem nodes under LegendSection become one Legend.
 */
package com.belravel.nba.mobile.application.pointstable;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PointsTableData implements Serializable {

    public List<PointsTable> pointsTableRows;
    public Legend legend;

    public PointsTableData(Node node) {
        pointsTableRows = new ArrayList<>();

        // The PointsTable and LegendSection children are used without a null check, so the
        // response is expected to contain both.
        Node pointsTableNode = node.getChildWithName("PointsTable");

        for (Node pointsTableRowNode : pointsTableNode.getChildrenWithName("PointsTableRow")) {
            PointsTable pointsTable = new PointsTable(pointsTableRowNode);
            pointsTableRows.add(pointsTable);
        }

        Node legendNode = node.getChildWithName("LegendSection");

        ArrayList<Node> itemNodes = legendNode.getChildrenWithName("LegendItem");
        legend = new Legend(itemNodes);
    }
}
