package com.belravel.nba.mobile.c2dm;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * The tags of one group of the push tags config (the league's or a team's), in config order.
 */
public class NotificationTags extends ArrayList<NotificationTag> {

    public NotificationTags(Node group) {
        for (Node tag : group.getChildrenWithName("Tag")) {
            add(new NotificationTag(tag));
        }
    }
}
