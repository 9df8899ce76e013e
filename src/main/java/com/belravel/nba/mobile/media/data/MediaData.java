package com.belravel.nba.mobile.media.data;

import com.belravel.common.android.xml.Node;

import java.util.ArrayList;

/**
 * A media feed: its groups in feed order, and the text to show when it holds nothing.
 * <pre>
 * &lt;Media&gt;
 *   &lt;UnavailableText&gt;...&lt;/UnavailableText&gt;
 *   &lt;Group Id="g1"&gt; &lt;Item .../&gt; ... &lt;/Group&gt;
 * &lt;/Media&gt;
 * </pre>
 */
public class MediaData extends ArrayList<MediaGroup> {

    private final String unavailableText;

    public MediaData(Node node) {
        unavailableText = node.getTextForChild("UnavailableText");
        for (Node groupNode : node.getChildrenWithName("Group")) {
            add(new MediaGroup(groupNode));
        }
    }

    public String getUnavailableText() {
        return unavailableText;
    }
}
