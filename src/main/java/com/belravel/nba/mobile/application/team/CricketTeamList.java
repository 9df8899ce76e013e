/*
 * Parses a list of teams from an XML node and carries it between components as a Parcelable. Each
 * Team child becomes a CricketTeam built from its Id, TriCode, LogoId and FullName attributes, and
 * node order is kept. Both classes write and read their contents in the same order, which the
 * parcel format requires.
 */
package com.belravel.nba.mobile.application.team;

import android.os.Parcel;
import android.os.Parcelable;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;
import java.util.List;

public class CricketTeamList implements Parcelable {


    private List<CricketTeam> teams = new ArrayList<>();

    public CricketTeamList(Node node) {

        // Children with any other name are skipped; with no Team children the list stays empty.
        for (Node team : node.getChildrenWithName("Team")) {
            this.teams.add(new CricketTeam(team));
        }

    }

    /**
     * Returns the live list, so changes made by callers show up here.
     */
    public List<CricketTeam> getTeams() {
        return teams;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each team through CricketTeam.writeToParcel, and the matching
        // createTypedArrayList in the Parcel constructor needs CricketTeam.CREATOR to rebuild
        // them.
        dest.writeTypedList(this.teams);
    }

    protected CricketTeamList(Parcel in) {
        this.teams = in.createTypedArrayList(CricketTeam.CREATOR);
    }

    public static final Parcelable.Creator<CricketTeamList> CREATOR = new Parcelable.Creator<CricketTeamList>() {
        @Override
        public CricketTeamList createFromParcel(Parcel source) {
            return new CricketTeamList(source);
        }

        @Override
        public CricketTeamList[] newArray(int size) {
            return new CricketTeamList[size];
        }
    };

    public static class CricketTeam implements Parcelable {
        private String id;
        private String tricode;
        private String logoId;
        private String fullName;

        public CricketTeam(Node node) {
            this.id = node.getAttributeWithName("Id");
            this.tricode = node.getAttributeWithName("TriCode");
            this.logoId = node.getAttributeWithName("LogoId");
            this.fullName = node.getAttributeWithName("FullName");
        }

        public String getId() {
            return id;
        }

        public String getTricode() {
            return tricode;
        }

        public String getLogoId() {
            return logoId;
        }

        public String getFullName() {
            return fullName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.tricode);
            dest.writeString(this.logoId);
            dest.writeString(this.fullName);
        }

        protected CricketTeam(Parcel in) {
            this.id = in.readString();
            this.tricode = in.readString();
            this.logoId = in.readString();
            this.fullName = in.readString();
        }

        /**
         * CREATOR lets the list and Intent extras rebuild a team from a parcel.
         */
        public static final Creator<CricketTeam> CREATOR = new Creator<CricketTeam>() {
            @Override
            public CricketTeam createFromParcel(Parcel source) {
                return new CricketTeam(source);
            }

            @Override
            public CricketTeam[] newArray(int size) {
                return new CricketTeam[size];
            }
        };
    }
}
