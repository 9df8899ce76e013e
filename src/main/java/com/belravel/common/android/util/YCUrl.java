package com.belravel.common.android.util;

import android.net.Uri;

import java.io.Serializable;
import java.util.List;

/**
 * An app link such as {@code yc://feature/SCHED_LIST?path=/Scores/List}: the type
 * ("feature"), the feature name (first path segment) and query parameters.
 */
public class YCUrl implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String SCHEME = "yc";
    public static final String TYPE_FEATURE = "feature";

    private final String url;

    public YCUrl(String url) {
        this.url = url == null ? "" : url.trim();
    }

    public boolean isYCUrl() {
        return SCHEME.equalsIgnoreCase(uri().getScheme());
    }

    /** "feature" for feature links, else the link's host. */
    public String getType() {
        String host = uri().getHost();
        return host == null ? "" : host;
    }

    /** The feature name, e.g. "SCHED_LIST"; "" when the link has none. */
    public String getFeature() {
        try {
            List<String> segments = uri().getPathSegments();
            return segments.isEmpty() ? "" : segments.get(0);
        } catch (UnsupportedOperationException e) {
            return "";
        }
    }

    /** The decoded value of the query parameter, or null when the link has none. */
    public String getQueryParameter(String name) {
        try {
            return uri().getQueryParameter(name);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }

    private Uri uri() {
        return Uri.parse(url);
    }

    /** The link as written. */
    public String toStringUrl() {
        return url;
    }

    @Override
    public String toString() {
        return url;
    }
}
