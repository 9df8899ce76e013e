package com.belravel.nba.mobile.statistics.player.data;

import android.text.TextUtils;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The filters a feed offers, read from its Filters node:
 * <pre>
 * &lt;Filters&gt;
 *   &lt;Filter Type="SCROLLER" QueryParam="type" Selected="odi"&gt;
 *     &lt;Item Id="odi" Name="ODI"/&gt; ...
 *   &lt;/Filter&gt;
 *   &lt;Filter Type="DROPDOWN" QueryParam="season" Selected="2024"&gt; ... &lt;/Filter&gt;
 * &lt;/Filters&gt;
 * </pre>
 * Each filter's current selection is sent back as its query parameter (see getSelections).
 */
public class FilterData {

    public List<Filter> filters = new ArrayList<>();

    public FilterData(Node filtersNode) {
        for (Node filterNode : filtersNode.getChildrenWithName("Filter")) {
            filters.add(new Filter(filterNode));
        }
    }

    /**
     * The first filter of that type, or null when the feed has none.
     */
    public Filter getFilterByType(Filter.Type type) {
        for (Filter filter : filters) {
            if (filter.type == type)
                return filter;
        }
        return null;
    }

    public String getCurrentSelection(Filter filter) {
        return filter.currentSelectionId;
    }

    public void setFilterSelection(Filter filter, String id) {
        filter.currentSelectionId = id;
    }

    /**
     * Query parameter name -> id of the current selection, one entry per filter that has both.
     */
    public Map<String, String> getSelections() {
        Map<String, String> selections = new LinkedHashMap<>();
        for (Filter filter : filters) {
            if (!TextUtils.isEmpty(filter.queryParam) && filter.currentSelectionId != null)
                selections.put(filter.queryParam, filter.currentSelectionId);
        }
        return selections;
    }

    public static class Filter {

        public enum Type {
            SCROLLER, DROPDOWN;

            /**
             * Case is ignored; any other value gives null.
             */
            public static Type fromString(String s) {
                for (Type type : values()) {
                    if (type.name().equalsIgnoreCase(s))
                        return type;
                }
                return null;
            }
        }

        public Type type;
        public String queryParam;
        public List<FilterItem> filterItems = new ArrayList<>();
        /**
         * The item names in order, for the dropdown's adapter.
         */
        public String[] filterItemsArray;
        public String currentSelectionId;

        public Filter(Node node) {
            type = Type.fromString(node.getAttributeWithName("Type"));
            queryParam = node.getAttributeWithName("QueryParam");
            for (Node itemNode : node.getChildrenWithName("Item")) {
                filterItems.add(new FilterItem(itemNode));
            }
            filterItemsArray = new String[filterItems.size()];
            for (int i = 0; i < filterItems.size(); i++) {
                filterItemsArray[i] = filterItems.get(i).name;
            }
            // Without a (known) selected id, the first item is the one in force.
            currentSelectionId = node.getAttributeWithName("Selected");
            if (positionOfItem(currentSelectionId) < 0 && !filterItems.isEmpty())
                currentSelectionId = filterItems.get(0).id;
        }

        /**
         * The index of the item with that id, or -1.
         */
        public int positionOfItem(String id) {
            for (int i = 0; i < filterItems.size(); i++) {
                if (filterItems.get(i).id.equals(id))
                    return i;
            }
            return -1;
        }
    }

    public static class FilterItem extends com.belravel.nba.mobile.data.FilterItem {
        public FilterItem(Node node) {
            super(node);
        }
    }
}
