package com.belravel.common.android.model;

import android.text.TextUtils;

import com.belravel.common.android.ads.AdsData;
import com.belravel.common.android.util.DateFormatter;
import com.belravel.common.android.xml.Node;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

/**
 * One entry of a media feed (an <Item> node), or an inline ad slot in a media list.
 * Serializable because ScoresGame, which is Serializable, holds a list of these.
 */
public class MediaItem implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum Type {
        NEWS, VIDEO, PHOTOS, AUDIO, MULTIPLE;

        /**
         * Unknown or empty names give null, which the views treat as "no type".
         */
        public static Type fromString(String name) {
            if (TextUtils.isEmpty(name)) {
                return null;
            }
            for (Type type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return null;
        }
    }

    public static class Social implements Serializable {
        private static final long serialVersionUID = 1L;
        public String url;

        Social(String url) {
            this.url = url;
        }
    }

    public String id;
    public String groupId;
    public String title;
    public Type type;
    public Date dateObject;
    public String featureImageUrl;
    /** Where a tap leads: an http(s) page, or a ycurl handed to the URL resolver. */
    public String url;
    public boolean live_event;
    public boolean live_now;
    public boolean typeNoMedia;
    public boolean isMediaListHeader;
    public boolean isMediaAutoplayItem;
    public boolean isInlineAd;
    public AdsData.Ad ad;
    private Social social;
    private String resourceMajor;
    private String resourceMinor;

    /**
     * A row that only says there is no media (the no-media layout).
     */
    public MediaItem() {
        this.typeNoMedia = true;
    }

    public MediaItem(AdsData.Ad ad, boolean isInlineAd) {
        this.ad = ad;
        this.isInlineAd = isInlineAd;
    }

    /**
     * groupId is left for the enclosing MediaGroup to set.
     */
    public MediaItem(Node node) {
        id = node.getAttributeWithName("Id");
        type = Type.fromString(node.getAttributeWithName("Type"));
        title = node.getTextForChild("Title");
        featureImageUrl = node.getTextForChild("ImageUrl");
        url = node.getTextForChild("Url");
        live_event = node.getBooleanChildWithName("LiveEvent");
        live_now = node.getBooleanChildWithName("LiveNow");
        isMediaListHeader = node.getBooleanChildWithName("ListHeader");
        isMediaAutoplayItem = node.getBooleanChildWithName("Autoplay");
        String timestamp = node.getTextForChild("Timestamp");
        if (!TextUtils.isEmpty(timestamp)) {
            try {
                dateObject = DateFormatter.parseIso8601(timestamp);
            } catch (ParseException e) {
                dateObject = null;
            }
        }
        String socialUrl = node.getTextForChild("ShareUrl");
        if (!TextUtils.isEmpty(socialUrl)) {
            social = new Social(socialUrl);
        }
    }

    public Social getSocial() {
        return social;
    }

    public String getResourceMajor() {
        return resourceMajor;
    }

    public void setResourceMajor(String resourceMajor) {
        this.resourceMajor = resourceMajor;
    }

    public String getResourceMinor() {
        return resourceMinor;
    }

    public void setResourceMinor(String resourceMinor) {
        this.resourceMinor = resourceMinor;
    }
}
