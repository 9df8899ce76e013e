package com.belravel.nba.mobile.c2dm;

import com.belravel.common.android.xml.Node;

/**
 * One push category from the push tags config, e.g.
 * {@code <Tag Id="WICKETS" Description="Every wicket" Default="false" Hidden="false" ExclusiveId="RESULTS"/>}.
 * exclusive_id names a tag that may not be on together with this one ("" for none).
 */
public class NotificationTag {

    public String tag_id;
    public String description;
    public boolean enabled;
    public boolean enabled_by_default;
    public boolean hidden;
    public String exclusive_id;

    public NotificationTag(Node node) {
        tag_id = node.getAttributeWithName("Id");
        description = node.getAttributeWithName("Description");
        enabled_by_default = node.getBooleanAttributeWithName("Default");
        hidden = node.getBooleanAttributeWithName("Hidden");
        exclusive_id = node.getAttributeWithName("ExclusiveId");
        enabled = enabled_by_default;
    }

    @Override
    public String toString() {
        return tag_id + "=" + enabled;
    }
}
