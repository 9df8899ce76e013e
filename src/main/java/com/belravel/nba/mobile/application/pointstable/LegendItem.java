/*
 * Holds one legend entry's title and description as public fields, and is serializable so it can
 * travel with its parent Legend.
 */
package com.belravel.nba.mobile.application.pointstable;

import java.io.Serializable;

public class LegendItem implements Serializable {

    public String title;
    public String description;

    public LegendItem(String title, String description) {
        this.title = title;
        this.description = description;
    }
}
