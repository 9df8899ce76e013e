/*
 * Turns a Section node into a name and the Team objects of its Team children, in feed order, and
 * parcels both. The name goes as a string and the team list as one serialized value.
 */
package com.belravel.nba.mobile.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A named group of teams, e.g. {@code <Section Name="International"><Team Id="1" .../></Section>}.
 */
public class Section implements Parcelable {

    public String name;
    /**
     * Starts empty, so a Section node with no Team children gives an empty list rather than null;
     * the Parcel constructor replaces it with the deserialized list.
     */
    public ArrayList<Team> teams = new ArrayList<>();

    public Section(Node node) {
        name = node.getAttributeWithName("Name");
        for (Node team : node.getChildrenWithName("Team")) {
            teams.add(new Team(team));
        }
    }

    @SuppressWarnings("unchecked")
    protected Section(Parcel in) {
        // Name first, then teams, the same order writeToParcel uses; the two must change together.
        name = in.readString();
        // Team is Serializable, so the list travels as one serialized value.
        teams = (ArrayList<Team>) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // Writes the whole ArrayList through Java serialization, which brings back an ArrayList,
        // so the cast in the Parcel constructor holds.
        dest.writeSerializable(teams);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Section> CREATOR = new Creator<Section>() {
        @Override
        public Section createFromParcel(Parcel source) {
            return new Section(source);
        }

        @Override
        public Section[] newArray(int size) {
            return new Section[size];
        }
    };
}
