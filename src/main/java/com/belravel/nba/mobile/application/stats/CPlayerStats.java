/*
 * Holds one player row of a scorecard section, read from an XML node: attributes for bolding,
 * dismissal text, an optional button and an image URL, plus the row's stat columns from its
 * StatsGroup child.
 */
package com.belravel.nba.mobile.application.stats;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

public class CPlayerStats implements Serializable {
    private static final long serialVersionUID = -7054513293001338943L;
    boolean isBold;
    String howOut;

    CStatsGroup playerStat;

    String buttonUrl;
    boolean hasButton;
    String buttonTitle;

    String playerImage;

    CPlayerStats(Node xml) {
        isBold = xml.getBooleanAttributeWithName("IsBold");
        howOut = xml.getAttributeWithName("HowOut");
        playerStat = new CStatsGroup(xml.getChildWithName("StatsGroup"));

        buttonUrl = xml.getAttributeWithName("ButtonURL");
        hasButton = xml.getBooleanAttributeWithName("HasButton");
        buttonTitle = xml.getAttributeWithName("ButtonTitle");

        playerImage = xml.getAttributeWithName("ProfileImageUrl");
    }

    /**
     * The first stat column carries the name, so the name and column 0 of the row come from the
     * same value.
     */
    public String getName() {
        return playerStat.stat0;
    }
}
