/*
 * Parses the teams list feed into its filters and sections, each in feed order, and parcels the
 * whole tree. TeamList writes its two typed lists, and writeTypedList calls each Filter's and each
 * Section's own writeToParcel. Each Filter writes its strings and then its FilterItems. Every
 * Parcel constructor reads fields in the order its writeToParcel writes them, and a change to one
 * side must be matched on the other.
 */
package com.belravel.nba.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The teams list feed:
 * <pre>
 * &lt;TeamList&gt;
 *   &lt;Filters&gt;
 *     &lt;Filter QueryParam="type" Selected="men"&gt;&lt;Item Id="men" Name="MEN"/&gt; ...&lt;/Filter&gt;
 *   &lt;/Filters&gt;
 *   &lt;Section Name="International"&gt;&lt;Team Id="1" Name="New Zealand" LogoId="nz"/&gt; ...&lt;/Section&gt;
 * &lt;/TeamList&gt;
 * </pre>
 */
public class TeamList implements Parcelable {

    public ArrayList<Filter> filters = new ArrayList<>();
    public ArrayList<Section> sections = new ArrayList<>();

    public TeamList(Node node) {
        // Filters are taken only from Filter nodes inside the Filters child, while sections are
        // the root's direct Section children.
        for (Node filter : node.getChildWithName("Filters").getChildrenWithName("Filter")) {
            filters.add(new Filter(filter));
        }
        for (Node section : node.getChildrenWithName("Section")) {
            sections.add(new Section(section));
        }
    }

    /**
     * Filters before sections, as in writeToParcel; createTypedArrayList rebuilds each element
     * through the given CREATOR.
     */
    protected TeamList(Parcel in) {
        filters = in.createTypedArrayList(Filter.CREATOR);
        sections = in.createTypedArrayList(Section.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(filters);
        dest.writeTypedList(sections);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Gives counts only: a feed with one filter and two sections prints TeamList{filters=1,
        // sections=2}.
        return "TeamList{filters=" + filters.size() + ", sections=" + sections.size() + "}";
    }

    public static final Creator<TeamList> CREATOR = new Creator<TeamList>() {
        @Override
        public TeamList createFromParcel(Parcel source) {
            return new TeamList(source);
        }

        @Override
        public TeamList[] newArray(int size) {
            return new TeamList[size];
        }
    };

    /**
     * A filter: the query parameter it sets, the id in force and its items.
     */
    public static class Filter implements Parcelable {

        /**
         * The QueryParam attribute, e.g. "type" in the feed example above.
         */
        public String queryParam;
        /**
         * The Selected attribute: in the feed example "men", the Id of one of the filter's items.
         */
        public String current;
        public ArrayList<FilterItem> filterItems = new ArrayList<>();

        public Filter(Node node) {
            queryParam = node.getAttributeWithName("QueryParam");
            current = node.getAttributeWithName("Selected");
            for (Node item : node.getChildrenWithName("Item")) {
                filterItems.add(new FilterItem(item));
            }
        }

        /**
         * Reads queryParam, current and then the items, the order writeToParcel writes them.
         */
        protected Filter(Parcel in) {
            queryParam = in.readString();
            current = in.readString();
            filterItems = in.createTypedArrayList(FilterItem.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(queryParam);
            dest.writeString(current);
            dest.writeTypedList(filterItems);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by TeamList's Parcel constructor to rebuild its filters.
         */
        public static final Creator<Filter> CREATOR = new Creator<Filter>() {
            @Override
            public Filter createFromParcel(Parcel source) {
                return new Filter(source);
            }

            @Override
            public Filter[] newArray(int size) {
                return new Filter[size];
            }
        };
    }
}
