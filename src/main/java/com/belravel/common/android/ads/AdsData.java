package com.belravel.common.android.ads;

import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The app's ads feed (root <Ads>), as the feed server answers it for one screen:
 * <pre>
 * &lt;Ads&gt;
 *   &lt;InlineAds StartingIndex="2" Frequency="5"&gt; &lt;Ad .../&gt; ... &lt;/InlineAds&gt;
 *   &lt;GameWatermark&gt; &lt;Ad .../&gt; &lt;/GameWatermark&gt;
 * &lt;/Ads&gt;
 * &lt;Ad Id="a1" Type="image|doubleclick"&gt; &lt;Title/&gt; &lt;ImageUrl/&gt; &lt;ClickthroughUrl/&gt; &lt;DoubleclickId/&gt; &lt;/Ad&gt;
 * </pre>
 */
public class AdsData {

    public static class Ad implements Serializable {
        private static final long serialVersionUID = 1L;

        public String id;
        /** "doubleclick" for a Google banner unit, anything else for an image ad. */
        public String type;
        public String title;
        public String image_url;
        public String clickthrough_url;
        public String doubleclick_id;

        public Ad(Node node) {
            id = node.getAttributeWithName("Id");
            type = node.getAttributeWithName("Type");
            title = node.getTextForChild("Title");
            image_url = node.getTextForChild("ImageUrl");
            clickthrough_url = node.getTextForChild("ClickthroughUrl");
            String unit = node.getTextForChild("DoubleclickId");
            doubleclick_id = unit.isEmpty() ? null : unit;
        }
    }

    /**
     * Ads to put into a list: before the row at starting_index, then before every later row whose
     * index is a multiple of frequency, cycling through ads.
     */
    public static class InlineAds {
        public int starting_index;
        public int frequency;
        public Ad[] ads;

        InlineAds(Node node) {
            starting_index = node.getIntAttributeWithName("StartingIndex", 0);
            frequency = node.getIntAttributeWithName("Frequency", 0);
            ArrayList<Ad> list = new ArrayList<>();
            for (Node adNode : node.getChildrenWithName("Ad")) {
                list.add(new Ad(adNode));
            }
            ads = list.toArray(new Ad[list.size()]);
        }

        public boolean isEmpty() {
            return ads.length == 0;
        }
    }

    /** A sponsor shown with a game; the feed gives none to this app yet. */
    public static class GameSponsor implements Serializable {
        private static final long serialVersionUID = 1L;
    }

    /** Null when the feed has no InlineAds block. */
    final InlineAds inlineAds;
    /** Null when the feed has no GameWatermark ad. */
    final Ad gameWatermarkAd;

    public AdsData(Node node) {
        Node inline = node.getChildWithName("InlineAds");
        inlineAds = inline == null ? null : new InlineAds(inline);
        Node watermark = node.getChildWithName("GameWatermark");
        gameWatermarkAd = watermark != null && watermark.hasChildWithName("Ad") ? new Ad(watermark.getChildWithName("Ad")) : null;
    }
}
