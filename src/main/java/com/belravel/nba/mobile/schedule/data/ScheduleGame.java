package com.belravel.nba.mobile.schedule.data;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;

/**
 * A game seen from one team's schedule, e.g. {@code <UpcomingGame Id="g7" IsHome="true"
 * OpponentTriCode="AUS"/>}: its id, whether that team is at home, and the opponent's tricode.
 */
public class ScheduleGame implements Serializable {

    private static final long serialVersionUID = 4721337836768728702L;

    public String id;
    public boolean home;
    public String opponentTriCode;

    public ScheduleGame(Node node) {
        id = node.getAttributeWithName("Id");
        home = node.getBooleanAttributeWithName("IsHome");
        opponentTriCode = node.getAttributeWithName("OpponentTriCode");
    }
}
