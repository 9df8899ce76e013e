package com.belravel.nba.mobile.media.data;

import com.belravel.common.android.model.MediaItem;
import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * One <Group> of a media feed: its items in feed order, each tagged with the group's Id.
 */
public class MediaGroup extends ArrayList<MediaItem> {

    public MediaGroup(Node node) {
        String groupId = node.getAttributeWithName("Id");
        for (Node itemNode : node.getChildrenWithName("Item")) {
            MediaItem item = new MediaItem(itemNode);
            item.groupId = groupId;
            add(item);
        }
    }
}
