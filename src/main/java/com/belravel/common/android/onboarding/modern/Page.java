/*
 * Gson fills every field from the onboarding config, and the class offers only getters, so a page
 * is read-only once built. The whole object, with its buttons and action maps, crosses Parcel
 * boundaries as a single string, so adding a field needs no parcel code as long as Gson can write
 * and read it.
 */
package com.belravel.common.android.onboarding.modern;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * One page of the onboarding config. Each action is a map with the key "action" (a
 * PageActionType name) or "ycUrl". It travels in a Parcel as its config JSON.
 */
public class Page implements Parcelable {

    private String id;
    private String title;
    private String descriptionHtml;
    private String style;
    private String nextPageId;
    private List<Button> buttons;
    private List<HashMap<String, String>> actions;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getStyle() {
        return style;
    }

    public String getNextPageId() {
        return nextPageId;
    }

    public List<Button> getButtons() {
        return buttons;
    }

    public List<HashMap<String, String>> getActions() {
        return actions;
    }

    @Override
    public int describeContents() {
        // The parcel holds only a string, with no file descriptors, so there are no special
        // contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson's toJson skips null fields by default, so they come back as null after the round
        // trip.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<Page> CREATOR = new Creator<Page>() {
        @Override
        public Page createFromParcel(Parcel in) {
            // Reads back the one string that writeToParcel wrote; any further write there would
            // need a matching read here in the same order.
            return new Gson().fromJson(in.readString(), Page.class);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    };
}
