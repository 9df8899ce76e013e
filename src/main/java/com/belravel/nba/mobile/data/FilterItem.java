/*
 * Reads an Item node's Id and Name into a filter choice, and writes and reads it through a Parcel
 * so a list of choices can travel inside a parcelled TeamList.Filter.
 */
package com.belravel.nba.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

/**
 * One choice of a filter, e.g. {@code <Item Id="men" Name="MEN"/>}.
 */
public class FilterItem implements Parcelable {

    public String id;
    public String name;

    public FilterItem(Node node) {
        id = node.getAttributeWithName("Id");
        name = node.getAttributeWithName("Name");
    }

    /**
     * Reads in the same order writeToParcel writes, id then name; changing one order without the
     * other would swap the two strings.
     */
    protected FilterItem(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * TeamList.Filter passes this CREATOR to createTypedArrayList to rebuild its FilterItem list.
     */
    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel source) {
            return new FilterItem(source);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };
}
