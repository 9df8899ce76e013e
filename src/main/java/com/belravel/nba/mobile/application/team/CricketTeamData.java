/*
 * Extends the shared team data with a media path and a background image URL, read from the
 * MediaPath and BackgroundImageUrl child nodes; the empty defaults are replaced by whatever
 * getTextForChild returns.
 */
package com.belravel.nba.mobile.application.team;

import com.belravel.common.android.xml.Node;
import com.belravel.nba.mobile.data.TeamData;

public class CricketTeamData extends TeamData {

    public String mediaPath = "";
    public String backgroundImage = "";

    public CricketTeamData(Node src) {
        super(src);

        mediaPath = src.getTextForChild("MediaPath");
        backgroundImage = src.getTextForChild("BackgroundImageUrl");
    }
}
