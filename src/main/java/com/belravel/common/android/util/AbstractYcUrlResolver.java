package com.belravel.common.android.util;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the app links of some features (getFeatures, e.g. "SCHED_LIST"); registered with the
 * app's URL resolver.
 */
public abstract class AbstractYcUrlResolver {

    /** The "path" and "id" parameters of the link last read by parseYCUrl. */
    protected String path;
    protected String id;

    public abstract Intent resolve(YCUrl url, Context context);

    public abstract String[] getFeatures();

    protected void parseYCUrl(YCUrl url) {
        path = url.getQueryParameter("path");
        id = url.getQueryParameter("id");
    }
}
