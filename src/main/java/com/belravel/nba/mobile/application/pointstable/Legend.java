/*
 * Builds a serializable legend from a list of XML nodes. Each node becomes one LegendItem made
 * from its Title attribute and the text of its Legend child, and items keep the input order.
 */
package com.belravel.nba.mobile.application.pointstable;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Legend implements Serializable {

    public List<LegendItem> legendItems;

    public Legend(ArrayList<Node> itemNodes) {
        legendItems = new ArrayList<>();

        for (Node itemNode : itemNodes) {
            LegendItem legendItem = new LegendItem(itemNode.getAttributeWithName("Title"), itemNode.getTextForChild("Legend"));
            legendItems.add(legendItem);
        }
    }
}
